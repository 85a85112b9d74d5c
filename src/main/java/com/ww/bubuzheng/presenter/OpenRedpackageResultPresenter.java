/*
 * Loads and pages the result list of an opened red packet, fetches a timestamp and performs a
 * double-open, all through one OpenRedpackageResultModel. redResult and loadMoreRedResult use the
 * same model call. They differ in which view method is told, and only the load-more path reports
 * an error. Each callback checks getView() before using it.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.RedDoubleBean;
import com.ww.bubuzheng.bean.RedResultBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.OpenRedpackageResultModel;
import com.ww.bubuzheng.ui.activity.group.OpenRedpackageResultView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class OpenRedpackageResultPresenter extends BasePresenter<OpenRedpackageResultView> {
    /**
     * Assigned only in the constructor and shared by all four requests.
     */
    private OpenRedpackageResultModel openRedpackageResultModel;

    public OpenRedpackageResultPresenter(Context mContext) {
        super(mContext);
        openRedpackageResultModel = new OpenRedpackageResultModel();
    }

    /**
     * This is the initial load. Unlike loadMoreRedResult, a failure here is silent.
     */
    public void redResult(int red_pack_id, int page_id) {
        openRedpackageResultModel.redResult(mContext, red_pack_id, page_id, new IBaseModel<RedResultBean.DataBean>() {
            @Override
            public void success(RedResultBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().redResultSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * No arguments are kept. The view receives the timestamp alone, which it can then pass with a
     * sign to openDoubleRed.
     */
    public void getTimeStamp() {
        openRedpackageResultModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * timeStamp and sign are sent as given; only a successful double-open reaches the view.
     */
    public void openDoubleRed(int red_pack_id, int timeStamp, String sign) {
        openRedpackageResultModel.openDoubleRed(mContext, red_pack_id, timeStamp, sign, new IBaseModel<RedDoubleBean.DataBean>() {
            @Override
            public void success(RedDoubleBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().openDoubleRedSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Makes the same request as redResult with the caller's page_id. The error callback lets the
     * view end a load-more attempt that failed.
     */
    public void loadMoreRedResult(int red_pack_id, int page_id) {
        openRedpackageResultModel.redResult(mContext, red_pack_id, page_id, new IBaseModel<RedResultBean.DataBean>() {
            @Override
            public void success(RedResultBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().loadMoreRedResultSuccess(dataBean);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().loadMoreRedResultError();
                }
            }
        });
    }
}
