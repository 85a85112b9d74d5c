package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;

/**
 * Callbacks the presenter makes once a detail or buy-VIP request succeeds.
 */
public interface GoodsMoneyDetailView {
    void requestGoodsMoneyDetailSuccess(GoodsMoneyDetailBean.DataBean data);

    /**
     * payWay is passed back so the screen knows which payment to start for the VIP purchase.
     */
    void toBuyVipSuccess(ToBuyVipBean.DataBean data, int payWay);
}
