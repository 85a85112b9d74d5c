/*
 * Receives a created payment order and the pay method that requested it.
 */
package com.ww.bubuzheng.ui.activity.clockpay;

import com.ww.bubuzheng.bean.ClockPayBean;

public interface ClockPayView {
    void clockPaySuccess(ClockPayBean.DataBean dataBean, int paywayFlag);
}
