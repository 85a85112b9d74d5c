/*
 * Loads the exchange goods list and a reward for the exchange view through ExchangeModel. Three
 * methods share exchangeModel.requestData. requestData and requestLoadMoreData fetch a given page
 * with type 0 and report to different view methods. updateData always fetches page 1 for a chosen
 * type and passes the result to a callback from its caller instead of to the view. getReward is a
 * separate request whose data goes straight to the view.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.model.ExchangeModel;
import com.ww.bubuzheng.bean.GetRewardBean;
import com.ww.bubuzheng.ui.activity.ExchangeView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class ExchangePresenter extends BasePresenter<ExchangeView> {

    private ExchangeModel exchangeModel = new ExchangeModel();

    public ExchangePresenter(Context mContext) {
        super(mContext);
    }

    public void requestData(int page) {
        // type is fixed at 0, the same as in requestLoadMoreData. The two differ only in which
        // view method receives the page and in that this one reports no failure.
        exchangeModel.requestData(mContext, page, 0, new IBaseModel<GoodsBean.DataBean>() {
            @Override
            public void success(GoodsBean.DataBean data) {
                if (getView() != null) {
                    getView().requestDataSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    public void updateData(int type, IBaseModel iBaseModel) {
        // Always page 1 of the given type. The caller's iBaseModel is invoked only while getView()
        // is non-null, so once the view is gone that callback gets neither success nor error.
        exchangeModel.requestData(mContext, 1, type, new IBaseModel<GoodsBean.DataBean>() {
            @Override
            public void success(GoodsBean.DataBean data) {
                if (getView() != null) {
                    iBaseModel.success(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    iBaseModel.error();
                }
            }
        });
    }

    public void requestLoadMoreData(int page) {
        // The page number comes from the caller. Unlike requestData, a failure here reaches the
        // view, through requestLoadMoreDataFailed.
        exchangeModel.requestData(mContext, page, 0, new IBaseModel<GoodsBean.DataBean>() {
            @Override
            public void success(GoodsBean.DataBean data) {
                if (getView() != null) {
                    getView().requestLoadMoreDataSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().requestLoadMoreDataFailed();
                }
            }
        });
    }

    public void getReward() {
        // The reward data is passed to the view as is. A failed request makes no view call.
        exchangeModel.getReward(mContext, new IBaseModel<GetRewardBean.DataBean>() {
            @Override
            public void success(GetRewardBean.DataBean data) {
                if (getView() != null) {
                    getView().getRewardSuccess(data);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
