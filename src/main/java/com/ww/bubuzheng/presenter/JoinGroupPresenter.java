package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.AddGroupBean;
import com.ww.bubuzheng.bean.AddListBean;
import com.ww.bubuzheng.bean.PayAddBean;
import com.ww.bubuzheng.model.JoinGroupModel;
import com.ww.bubuzheng.ui.activity.group.JoinGroupView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

/**
 * Presenter for browsing, joining and paying for groups.
 */
public class JoinGroupPresenter extends BasePresenter<JoinGroupView> {

    private JoinGroupModel joinGroupModel = new JoinGroupModel();

    public JoinGroupPresenter(Context context) {
        super(context);
    }

    /**
     * 添加圈子列表
     *
     * @param type    1同城，2全区，排序
     * @param lng     经度
     * @param lat     纬度
     * @param last_index 上次加载的最后位置
     * @param page_find 页码
     */
    public void addList(int type, double lng, double lat, int last_index, int page_find) {
        // Error is ignored on the first load. addListLoadMore makes the same request but reports
        // failure, so the view can reset its paging.
        joinGroupModel.addList(mContext, type, lng, lat, last_index, page_find, new IBaseModel<AddListBean.DataBean>() {
            @Override
            public void success(AddListBean.DataBean bean) {
                if (getView() != null) {
                    getView().addListSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }


    /**
     * 添加圈子列表加载更多
     *
     * @param type    1同城，2全区，排序
     * @param lng     经度
     * @param lat     纬度
     * @param last_index 上次加载的最后位置
     * @param page_find 页码
     */
    public void addListLoadMore(int type, double lng, double lat, int last_index, int page_find) {
        joinGroupModel.addList(mContext, type, lng, lat, last_index, page_find, new IBaseModel<AddListBean.DataBean>() {
            @Override
            public void success(AddListBean.DataBean bean) {
                if (getView() != null) {
                    getView().addListLoadMoreSuccess(bean);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().addListLoadMoreError();
                }
            }
        });
    }

    /**
     * 加入圈子请求
     * @param group_id
     * @param position
     */
    public void addGroup(int group_id, int position) {
        // position is not sent to the server. It and group_id are carried so the view can update
        // the tapped list item if it still holds this group.
        joinGroupModel.addGroup(mContext, group_id, new IAddGroup() {
            @Override
            public void success(AddGroupBean.DataBean bean) {
                if (getView() != null) {
                    getView().addGroupSuccess(bean, group_id, position);
                }
            }

            // IAddGroup passes the server code and message so the view can react to specific join
            // failures.
            @Override
            public void error(int code, String msg) {
                if (getView() != null) {
                    getView().addGroupError(code, msg);
                }
            }
        });
    }

    /**
     * 支付
     * @param pay_way 支付方式
     */
    public void payAdd(int pay_way) {
        joinGroupModel.payAdd(mContext, pay_way, new IBaseModel<PayAddBean.DataBean>() {
            @Override
            public void success(PayAddBean.DataBean bean) {
                if (getView() != null) {
                    // pay_way is echoed back so the view knows which payment channel to launch
                    // with the returned data.
                    getView().payAddCallBack(pay_way, bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    //================================= 回调 ================================
    public interface IAddGroup {
        /**
         * A separate callback type from IBaseModel, because join failures need a code and a
         * message.
         */
        void success(AddGroupBean.DataBean bean);

        void error(int code, String msg);
    }
}
