/*
 * Result callback: success delivers goods data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.GoodsBean;

public interface IExchangeModel {

    void success(GoodsBean.DataBean data);

    void error();

}
