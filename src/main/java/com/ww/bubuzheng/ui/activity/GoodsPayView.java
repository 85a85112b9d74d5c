package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GoodsPayBean;

/**
 * order_id comes back with the result so the screen can tell which order the exchange applied to.
 */
public interface GoodsPayView {
    void toExchangeSuccess(GoodsPayBean.DataBean data, int order_id);
}
