/*
 * Loads a group's received red packets page by page through a ReceivedRedpackageModel. Both
 * methods make the same request. requestRecvRed is the first load and is silent on failure, while
 * loadMoreRecvRed reports both success and failure so the view can end a pending load-more.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.RecvRedBean;
import com.ww.bubuzheng.model.ReceivedRedpackageModel;
import com.ww.bubuzheng.ui.activity.group.ReceivedRedpackageView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class ReceivedRedpackagePresenter extends BasePresenter<ReceivedRedpackageView> {
    private ReceivedRedpackageModel receivedRedpackageModel;

    public ReceivedRedpackagePresenter(Context mContext) {
        super(mContext);
        receivedRedpackageModel = new ReceivedRedpackageModel();
    }

    /**
     * page_id and group_id are passed through as given; only a successful response reaches the
     * view.
     */
    public void requestRecvRed(int page_id, String group_id) {
        receivedRedpackageModel.requestRecvRed(mContext, page_id, group_id, new IBaseModel<RecvRedBean.DataBean>() {
            @Override
            public void success(RecvRedBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().requestRecvRedSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Calls the same model method as requestRecvRed with whatever page_id the caller supplies.
     * Only the success and error view methods differ.
     */
    public void loadMoreRecvRed(int page_id, String group_id) {
        receivedRedpackageModel.requestRecvRed(mContext, page_id, group_id, new IBaseModel<RecvRedBean.DataBean>() {
            @Override
            public void success(RecvRedBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().loadMoreRecvRedSuccess(dataBean);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().loadMoreRecvRedError();
                }
            }
        });
    }
}
