/*
 * Serves the group-member screen through a MyGroupFriendModel: paged member lists, invite code
 * generation and leaving a group. requestUserList and requestUserListMore make the same model call
 * and differ only in which view method receives the page, which lets the view treat a first load
 * and a later page differently. Each success is forwarded only when getView() is not null, and
 * failures produce no view call.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.GroupFriendBean;
import com.ww.bubuzheng.bean.LogoutGroupBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.model.MyGroupFriendModel;
import com.ww.bubuzheng.ui.activity.group.MyGroupFriendView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class MyGroupFriendPresenter extends BasePresenter<MyGroupFriendView> {
    private MyGroupFriendModel myGroupFriendModel;

    public MyGroupFriendPresenter(Context mContext) {
        super(mContext);
        myGroupFriendModel = new MyGroupFriendModel();
    }

    /**
     * page_id is passed through unchanged; the caller decides which page to ask for.
     */
    public void requestUserList(String group_id, int page_id) {
        myGroupFriendModel.requestUserList(mContext, group_id, page_id, new IBaseModel<GroupFriendBean.DataBean>() {
            @Override
            public void success(GroupFriendBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().requestUserList(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Makes the same request as requestUserList; only the success target differs. A failed extra
     * page is not reported to the view.
     */
    public void requestUserListMore(String group_id, int page_id) {
        myGroupFriendModel.requestUserList(mContext, group_id, page_id, new IBaseModel<GroupFriendBean.DataBean>() {
            @Override
            public void success(GroupFriendBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().requestUserListMore(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Works like MainPresenter.makeAqrcode, but group_id is also sent. title and desc never reach
     * the model and are returned to the view with the generated result.
     */
    public void makeAqrcode(int type, String title, String desc, int inviteType, String group_id) {
        myGroupFriendModel.makeAqrcode(mContext, type, inviteType, group_id, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().makeAqrcode(dataBean, type, title, desc);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * The group id is sent as given; the view is told only when leaving succeeds.
     */
    public void logoutGroup(String group_id) {
        myGroupFriendModel.logoutGroup(mContext, group_id, new IBaseModel<LogoutGroupBean.DataBean>() {
            @Override
            public void success(LogoutGroupBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().logoutGroupSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
