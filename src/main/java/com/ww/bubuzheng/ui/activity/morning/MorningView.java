/*
 * Callbacks that carry clock match info, clock-in, clock reward withdrawal and Alipay binding
 * results to the screen.
 */
package com.ww.bubuzheng.ui.activity.morning;

import com.ww.bubuzheng.bean.ClockMatchInfoBean;
import com.ww.bubuzheng.bean.WithdrawClockBean;

public interface MorningView {
    void getClockMatchInfoSuccess(ClockMatchInfoBean.DataBean dataBean);
    void clockInSuccess();
    void withdrawClockRewardSuccess(WithdrawClockBean.DataBean dataBean);
    void alipayBindSuccess();
}
