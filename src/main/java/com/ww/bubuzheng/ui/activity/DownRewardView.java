/*
 * Callbacks through which the download-reward presenter returns the app list, a server timestamp
 * with a pass-through int, and the reward result.
 */
package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.AppRewardBean;
import com.ww.bubuzheng.bean.DownRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;

public interface DownRewardView {

    void requestAppListSuccess(DownRewardBean.DataBean dataBean);

    void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int param);

    void getAppRewardSuccess(AppRewardBean.DataBean dataBean);
}
