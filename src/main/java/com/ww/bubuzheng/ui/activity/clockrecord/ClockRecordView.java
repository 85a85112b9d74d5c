/*
 * Callbacks the presenter uses to hand back one page of records or to report a failed load;
 * ClockRecordActivity implements both.
 */
package com.ww.bubuzheng.ui.activity.clockrecord;

import com.ww.bubuzheng.bean.ClockRecordBean;

public interface ClockRecordView {

    /**
     * 获取签到记录信息成功
     *
     * @param data 转换类型后的数据
     */
    void getClockRecordSuccess(ClockRecordBean.DataBean data);

    /**
     * 获取签到记录信息错误
     */
    void getClockRecordError();

}
