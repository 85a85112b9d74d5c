/*
 * Callbacks through which the power-coin task screen receives results for new tasks, phone and
 * invite binding, timestamps, new-task rewards, step sync and daily rewards.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.TimeStampBean;

public interface EarnPowerCoinView {

    void requestNewTaskSuccess(NewTaskBean.DataBean data);

    void bingPhoneSuccess();

    void bingInviteSuccess();

    /**
     * Several of these callbacks carry taskType, so the screen can tell which task each result
     * belongs to.
     */
    void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int taskType);

    void toGetNewRewardSuccess(int taskType, int powerCoin);

    void toGetNewRewardUnFinished(int taskType);

    void unNewSyncStep(int powerCoin);

    void unTodaySyncStep();

    void dayRewardSuccess(DayRewardBean.DataBean dataBean, int taskType);

    void dayRewardError(int taskType);

}
