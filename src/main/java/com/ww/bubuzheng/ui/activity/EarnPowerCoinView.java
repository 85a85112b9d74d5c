package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.TimeStampBean;

public interface EarnPowerCoinView {

    void requestNewTaskSuccess(NewTaskBean.DataBean data);

    void bingPhoneSuccess();

    void bingInviteSuccess();

    void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int taskId);

    void toGetNewRewardSuccess(int powerCoinCount, int taskId);

    void toGetNewRewardUnFinished(int taskId);

    void unNewSyncStep(int stepCount);

    void unTodaySyncStep();

    void dayRewardSuccess(DayRewardBean.DataBean dataBean, int allPowerCoinCount);

    void dayRewardError(int code);

}
