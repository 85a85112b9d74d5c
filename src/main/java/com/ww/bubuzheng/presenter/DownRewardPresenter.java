/*
 * Drives the download-reward screen: it lists apps, fetches a timestamp for a chosen app, and
 * claims that app's reward with the timeStamp and sign. Each success goes to DownRewardView when
 * getView() is non-null. Every error callback is empty, so a failure leaves the view without a
 * response.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.AppRewardBean;
import com.ww.bubuzheng.bean.DownRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.DownRewardModel;
import com.ww.bubuzheng.ui.activity.DownRewardView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class DownRewardPresenter extends BasePresenter<DownRewardView> {

    private DownRewardModel downRewardModel = new DownRewardModel();

    public DownRewardPresenter(Context context) {
        super(context);
    }

    public void requestAppList() {
        downRewardModel.requestAppList(mContext, new IBaseModel<DownRewardBean.DataBean>() {
            @Override
            public void success(DownRewardBean.DataBean data) {
                if (getView() == null) return;
                getView().requestAppListSuccess(data);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * app_id is not sent with the timestamp request. It is captured and returned, so app 7 yields
     * getTimeStampSuccess(data, 7) and the view knows which app the timestamp belongs to.
     */
    public void getTimeStamp(final int app_id) {
        downRewardModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() == null) return;
                getView().getTimeStampSuccess(data, app_id);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * The sign is passed on as a string, and app_id goes to the model unchanged.
     */
    public void getAppReward(int timeStamp, String sign, int app_id) {
        downRewardModel.getAppReward(mContext, timeStamp, sign, app_id, new IBaseModel<AppRewardBean.DataBean>() {
            @Override
            public void success(AppRewardBean.DataBean data) {
                if (getView() == null) return;
                getView().getAppRewardSuccess(data);
            }

            // A failed reward claim gives the view no callback.
            @Override
            public void error() {

            }
        });
    }
}
