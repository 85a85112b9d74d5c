/*
 * Result callback: success delivers goods money detail; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;

public interface IGoodsMoneyDetail {

    void success(GoodsMoneyDetailBean.DataBean data);

    void error();
}
