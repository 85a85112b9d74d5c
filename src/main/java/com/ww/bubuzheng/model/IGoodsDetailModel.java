/*
 * Result callback: success delivers goods detail data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.GoodsDetailBean;

public interface IGoodsDetailModel {
    void success(GoodsDetailBean.DataBean data);

    void error();
}
