/*
 * Loads goods orders page by page through GoodsOrderModel, filtered by order status. The first
 * load and each further page use the same model call and the same view success method. They differ
 * only in that a failed further page is reported to the view.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.GoodsOrderBean;
import com.ww.bubuzheng.model.GoodsOrderModel;
import com.ww.bubuzheng.ui.activity.GoodsOrderView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class GoodsOrderPresenter extends BasePresenter<GoodsOrderView> {

    private GoodsOrderModel goodsOrderModel = new GoodsOrderModel();

    public GoodsOrderPresenter(Context mContext) {
        super(mContext);
    }

    public void requestGoodsOrder(int pageNum, int order_status) {
        // pageNum and order_status go to the model unchanged. A failure here makes no view call.
        goodsOrderModel.requestGoodsOrder(mContext, pageNum, order_status, new IBaseModel<GoodsOrderBean.DataBean>() {
            @Override
            public void success(GoodsOrderBean.DataBean data) {
                if (getView() != null) {
                    getView().requestGoodsOrderSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    public void loadMoreGoodsOrder(int pageNum, int order_status) {
        // A loaded page reaches the view through requestGoodsOrderSuccess, the same method as the
        // first load. So only failure, via loadMoreGoodsOrderError, tells the two paths apart.
        goodsOrderModel.requestGoodsOrder(mContext, pageNum, order_status, new IBaseModel<GoodsOrderBean.DataBean>() {
            @Override
            public void success(GoodsOrderBean.DataBean data) {
                if (getView() != null) {
                    getView().requestGoodsOrderSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().loadMoreGoodsOrderError();
                }
            }
        });
    }
}
