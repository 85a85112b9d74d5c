/*
 * Backs the goods detail screen through GoodsDetailModel. It loads a goods item's details, pages
 * through more orders for that item, and starts a VIP purchase for a payment type. Each result
 * goes to the view only when getView() is non-null, and only moreOrder also reports failure.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.GoodsDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.model.GoodsDetailModel;
import com.ww.bubuzheng.model.IToBuyVipModel;
import com.ww.bubuzheng.ui.activity.GoodsDetailView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    private GoodsDetailModel goodsDetailModel = new GoodsDetailModel();

    public GoodsDetailPresenter(Context mContext) {
        super(mContext);
    }

    public void requestGoodsDetail(String goodsId) {
        // The goods id string is forwarded unchanged. A failed request makes no view call.
        goodsDetailModel.requestGoodsDetail(mContext, goodsId, new IBaseModel<GoodsDetailBean.DataBean>() {
            @Override
            public void success(GoodsDetailBean.DataBean data) {
                if (getView() != null) {
                    getView().requestGoodsDetailSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    public void toBuyVip(int pay_type) {
        // IToBuyVipModel is implemented here with only a success method. Its own pay_type
        // parameter hides the method argument, so the view receives the value the model reports
        // back.
        goodsDetailModel.toBuyVip(mContext, pay_type, new IToBuyVipModel() {
            @Override
            public void success(ToBuyVipBean.DataBean data, int pay_type) {
                if (getView() != null) {
                    getView().toBuyVipSuccess(data, pay_type);
                }
            }
        });
    }

    public void moreOrder(String goodsId, int pageNul) {
        // pageNul is passed to the model as is. Results and failures use their own view methods,
        // moreOrderSuccess and moreOrderFailed.
        goodsDetailModel.moreOrder(mContext, goodsId, pageNul, new IBaseModel<GoodsDetailBean.DataBean>() {
            @Override
            public void success(GoodsDetailBean.DataBean data) {
                if (getView() != null) {
                    getView().moreOrderSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().moreOrderFailed();
                }
            }
        });
    }
}
