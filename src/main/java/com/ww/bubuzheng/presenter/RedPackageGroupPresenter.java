/*
 * Connects the group-task screen to RedPackageGroupModel: each public method starts one model
 * request with the stored context, and an anonymous callback forwards the result to the attached
 * view. The first page and later pages use the same model call and differ only in which view
 * method gets the data and whether a failure is reported. getTimeStamp hands timestamp data to the
 * view, and transfer takes a timestamp and sign, but this class does not chain the two; the caller
 * supplies both. Every callback checks getView() first, because the view may be null when the
 * model answers.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.AddGroupBean;
import com.ww.bubuzheng.bean.GroupHomeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.TransferBean;
import com.ww.bubuzheng.model.RedPackageGroupModel;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.fragment.group.RedPackageGroupView;

public class RedPackageGroupPresenter extends BasePresenter<RedPackageGroupView> {

    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private RedPackageGroupModel redPackageGroupModel;

    public RedPackageGroupPresenter(Context mContext) {
        super(mContext);
        redPackageGroupModel = new RedPackageGroupModel();
    }

    /**
     * 获取群任务主页数据
     *
     * @param page 页数
     */
    public void requestGroupHome(int page) {
        // First-page load: the error callback is empty, so the view gets no call when this request
        // fails.
        redPackageGroupModel.requestGroupHome(mContext, page, new IBaseModel<GroupHomeBean.DataBean>() {
            @Override
            public void success(GroupHomeBean.DataBean data) {
                if (getView() != null) {
                    getView().requestGroupHome(data);
                }
            }

            @Override
            public void error() {
            }

        });
    }

    /**
     * 加微信群
     *
     * @param group_id 群id
     */
    public void addGroup(String group_id) {
        redPackageGroupModel.addGroup(mContext, group_id, new IBaseModel<AddGroupBean.DataBean>() {
            @Override
            public void success(AddGroupBean.DataBean data) {
                if (getView() != null) {
                    // Passes back the group_id that was requested rather than anything from data,
                    // so the view learns which group was joined; the response body itself is not
                    // used.
                    getView().addGroupSuccess(group_id);
                }
            }

            @Override
            public void error() {

            }

        });
    }

    /**
     * 上拉加载获取群任务主页数据
     *
     * @param page 页数
     */
    public void onLoadMoreGroupHome(int page) {
        // Same model request as requestGroupHome. Only the callbacks differ: success goes to
        // onLoadMoreGroupHomeSuccess and failure to onLoadMoreGroupHomeError, so a failed extra
        // page still reaches the view.
        redPackageGroupModel.requestGroupHome(mContext, page, new IBaseModel<GroupHomeBean.DataBean>() {
            @Override
            public void success(GroupHomeBean.DataBean data) {
                if (getView() != null) {
                    getView().onLoadMoreGroupHomeSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().onLoadMoreGroupHomeError();
                }

            }

        });
    }

    /**
     * 获取时间戳
     */
    public void getTimeStamp() {
        // Delivers server timestamp data to the view. A failed request produces no view call.
        redPackageGroupModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }


    /**
     * 转发验证
     *
     * @param timeStamp 时间戳
     * @param sign      签名
     */
    public void transfer(int timeStamp, String sign) {
        // sign is passed through as given and is not checked here.
        redPackageGroupModel.transfer(mContext, timeStamp, sign, new IBaseModel<TransferBean.DataBean>() {
            @Override
            public void success(TransferBean.DataBean data) {
                if (getView() != null) {
                    getView().transferSuccess(data);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
