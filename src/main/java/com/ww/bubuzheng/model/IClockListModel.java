/*
 * Result callback: success delivers clock-in data; error reports failure without details.
 */
package com.ww.bubuzheng.model;

import com.ww.bubuzheng.bean.ClockInBean;

public interface IClockListModel {

    void success(ClockInBean.DataBean data);

    void error();

}
