/*
 * Result callback: Success receives goods data; error signals failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.GoodsBean;

public interface BaseModel {

    void Success(GoodsBean.DataBean data);

    void error();

}
