package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GoodsDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;

/**
 * Callbacks from GoodsDetailPresenter to the power-coin goods detail screen.
 */
public interface GoodsDetailView {
    void requestGoodsDetailSuccess(GoodsDetailBean.DataBean data);

    /**
     * payWay is the pay type the order was made for: 1 WeChat, 2 Alipay.
     */
    void toBuyVipSuccess(ToBuyVipBean.DataBean data, int payWay);

    /**
     * Carries a further page of exchange records in the same bean type as the detail.
     */
    void moreOrderSuccess(GoodsDetailBean.DataBean data);

    /**
     * A further page of exchange records failed to load.
     */
    void moreOrderFailed();
}
