/*
 * Callbacks the order screen gets: a loaded page, or a failed load-more.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GoodsOrderBean;

public interface GoodsOrderView {
    void requestGoodsOrderSuccess(GoodsOrderBean.DataBean data);


    void loadMoreGoodsOrderError();
}
