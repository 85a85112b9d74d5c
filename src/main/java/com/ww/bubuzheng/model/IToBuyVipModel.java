/*
 * Callback receiving VIP purchase data along with the chosen payment type.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.ToBuyVipBean;

public interface IToBuyVipModel {
    void success(ToBuyVipBean.DataBean data, int payType);
}
