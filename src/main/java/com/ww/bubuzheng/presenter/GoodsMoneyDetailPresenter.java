/*
 * Backs the goods money detail screen through GoodsMoneyDetailModel: it loads a goods item's money
 * detail and starts a VIP purchase, forwarding each success to the view when one is attached.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.model.GoodsMoneyDetailModel;
import com.ww.bubuzheng.model.IToBuyVipModel;
import com.ww.bubuzheng.ui.activity.GoodsMoneyDetailView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class GoodsMoneyDetailPresenter extends BasePresenter<GoodsMoneyDetailView> {

    private GoodsMoneyDetailModel goodsMoneyDetailModel = new GoodsMoneyDetailModel();

    public GoodsMoneyDetailPresenter(Context mContext) {
        super(mContext);
    }

    public void requestGoodsMoneyDetail(String goodsId) {
        // The goods id goes to the model unchanged. Only success is passed to the view.
        goodsMoneyDetailModel.requestGoodsMoneyDetail(mContext, goodsId, new IBaseModel<GoodsMoneyDetailBean.DataBean>() {
            @Override
            public void success(GoodsMoneyDetailBean.DataBean data) {
                if (getView() != null) {
                    getView().requestGoodsMoneyDetailSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    public void toBuyVip(int pay_type) {
        // As in the goods detail presenter, the callback's pay_type parameter hides the argument,
        // so toBuyVipSuccess gets the model's value.
        goodsMoneyDetailModel.toBuyVip(mContext, pay_type, new IToBuyVipModel() {
            @Override
            public void success(ToBuyVipBean.DataBean data, int pay_type) {
                if (getView() != null) {
                    getView().toBuyVipSuccess(data, pay_type);
                }
            }
        });
    }
}
