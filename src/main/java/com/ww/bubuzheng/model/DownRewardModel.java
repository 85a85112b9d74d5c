/*
 * Supports an app-download reward flow with three independent posts. task/appList returns the
 * DownRewardBean list data. config/timeStamp returns a server time stamp. task/appReward claims a
 * reward for one app id, using a timeStamp and sign the caller passes in. Each handler calls
 * IBaseModel.success() only for HTTP 200 with ok == 1. Every other case shows a toast, and no
 * callback reaches the caller.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.AppRewardBean;
import com.ww.bubuzheng.bean.DownRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DownRewardModel {
    /**
     * Sends no parameters, so the list's contents come entirely from the server.
     */
    public void requestAppList(Context context, final IBaseModel iBaseModel) {
        GsonResponseHandler<DownRewardBean> responseHandler = new GsonResponseHandler<DownRewardBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DownRewardBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/appList", null, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Same request and handling as the getTimeStamp methods in ClockListModel and
     * EarnPowerCoinModel: an empty post, with the data forwarded only on ok == 1.
     */
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        GsonResponseHandler<TimeStampBean> responseHandler = new GsonResponseHandler<TimeStampBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, TimeStampBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/timeStamp", null, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * timeStamp and id are converted with String.valueOf, so an id of 12 goes out as app_id "12".
     * sign is put into the map as it is.
     */
    public void getAppReward(Context context, int timeStamp, String sign, int id, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("timeStamp", String.valueOf(timeStamp));
        params.put("sign", sign);
        params.put("app_id", String.valueOf(id));
        GsonResponseHandler<AppRewardBean> responseHandler = new GsonResponseHandler<AppRewardBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, AppRewardBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    // A refused claim shows the server msg with no prefix and calls nothing on
                    // iBaseModel.
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/appReward", params, SystemUtil.getHeaderInfo(), responseHandler);
    }
}
