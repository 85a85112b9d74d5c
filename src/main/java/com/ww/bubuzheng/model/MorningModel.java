/*
 * Handles the clock-in match server calls and the Alipay binding. requestClockMatchInfo,
 * withdrawClockReward and clockIn each turn a match type of 1, 2 or 3 into a match/ path with its
 * match, five or ten variant, then post to it; alipayBind posts an auth code to home/alipayBind.
 * Replies follow the common rule: HTTP 200 with ok == 1 is success, a 200 reply with another ok
 * toasts the server msg, and other statuses toast data_connect_failed. In the three match methods
 * only the non-200 branch also calls error(); a failing ok or a transport failure only toasts. The
 * class keeps no state, and withdrawal reads its pay type from AppConfig.extractType when called.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockMatchInfoBean;
import com.ww.bubuzheng.bean.CommonBean;
import com.ww.bubuzheng.bean.WithdrawClockBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MorningModel {
    /**
     * 获取赛事信息
     */
    public void requestClockMatchInfo(Context context, final int type, final IBaseModel iBaseModel) {
        // type picks the path: 1 gives match/matchInfo, 2 gives match/fiveInfo, 3 gives
        // match/tenInfo. For example, type 2 posts to Urls.CURRENT_URL + "match/fiveInfo".
        String url;
        switch (type){
            case 1:
                url = "match/matchInfo";
                break;
            case 2:
                url = "match/fiveInfo";
                break;
            case 3:
                url = "match/tenInfo";
                break;
            default:
                url = "";
        }

        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + url, null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<ClockMatchInfoBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, ClockMatchInfoBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                    // Only this branch tells the caller about a failure. A 200 reply with a
                    // failing ok shows its msg and sends no callback.
                    iBaseModel.error();
                }
            }
        });
    }

    /**
     * 赛事提现
     */
    public void withdrawClockReward(Context context, int type, final IBaseModel iBaseModel) {
        // Same mapping of type to path as requestClockMatchInfo, but ending in Extract: 1 gives
        // matchExtract, 2 gives fiveExtract, 3 gives tenExtract.
        String url;
        switch (type){
            case 1:
                url = "match/matchExtract";
                break;
            case 2:
                url = "match/fiveExtract";
                break;
            case 3:
                url = "match/tenExtract";
                break;
            default:
                url = "";
        }

        Map<String, String> map = new HashMap<>();
        // pay_type comes from the global AppConfig.extractType, not from an argument, so whatever
        // value it holds when this method runs is sent.
        map.put("pay_type", String.valueOf(AppConfig.extractType));

        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + url, map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<WithdrawClockBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, WithdrawClockBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
                }
            }
        });
    }

    /**
     * 赛事打卡
     */
    public void clockIn(Context context, int type, int clock, final IBaseModel iBaseModel) {
        // Same mapping of type to path, ending in Clock: 1 gives matchClock, 2 gives fiveClock, 3
        // gives tenClock.
        String url;
        switch (type){
            case 1:
                url = "match/matchClock";
                break;
            case 2:
                url = "match/fiveClock";
                break;
            case 3:
                url = "match/tenClock";
                break;
            default:
                url = "";
        }

        Map<String, String> map = new HashMap<>();
        // clock is sent as clock_date, the int written in decimal with no reformatting.
        map.put("clock_date", String.valueOf(clock));

        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + url, map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<CommonBean>() {
            @Override
            public void onSuccess(int statusCode, CommonBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    // success gets null because this reply carries nothing the caller uses.
                    iBaseModel.success(null);
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }
        });
    }

    /**
     * 支付宝绑定
     */
    public void alipayBind(Context context, String authCode, final IBaseModel iBaseModel) {
        Map<String, String> map = new HashMap<>();
        // authCode is posted unchanged. No branch of this method calls error(), so any failure
        // only shows a toast.
        map.put("authCode", authCode);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/alipayBind", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<CommonBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, CommonBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(null);
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }
}
