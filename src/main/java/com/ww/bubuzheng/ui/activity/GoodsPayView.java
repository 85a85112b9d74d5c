package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GoodsPayBean;

/**
 * payWay comes back with the result so the screen knows which payment to start.
 */
public interface GoodsPayView {
    void toExchangeSuccess(GoodsPayBean.DataBean data, int payWay);
}
