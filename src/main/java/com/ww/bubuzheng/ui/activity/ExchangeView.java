/*
 * Callbacks ExchangeActivity implements to receive first-page data, next-page results or failure,
 * and a claimed reward.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.bean.GetRewardBean;

public interface ExchangeView {
    void requestDataSuccess(GoodsBean.DataBean dataBean);
    void requestLoadMoreDataSuccess(GoodsBean.DataBean dataBean);
    void requestLoadMoreDataFailed();
    void getRewardSuccess(GetRewardBean.DataBean dataBean);
}
