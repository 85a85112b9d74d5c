package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;

/**
 * Callbacks the presenter makes once a detail or buy-VIP request succeeds.
 */
public interface GoodsMoneyDetailView {
    void requestGoodsMoneyDetailSuccess(GoodsMoneyDetailBean.DataBean data);

    /**
     * goodsId is passed back so the screen knows which item the VIP purchase was made for.
     */
    void toBuyVipSuccess(ToBuyVipBean.DataBean data, int goodsId);
}
