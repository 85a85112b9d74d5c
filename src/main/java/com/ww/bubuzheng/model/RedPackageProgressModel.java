/*
 * Wraps the group-progress endpoints: reading a group's progress, fetching a server timestamp,
 * posting a devote task and asking for an invite QR code. Every method posts its form fields, if
 * any, to Urls.CURRENT_URL plus a path with SystemUtil's header info, and GsonResponseHandler
 * turns the reply into a bean. Only an HTTP 200 reply with ok equal to 1 reaches callback.success,
 * with the bean's data. Other replies and transport failures end in a toast and never call the
 * callback. getTimeStamp repeats the request made in RedPackageGroupModel, and devote needs a
 * timestamp and sign that the caller must supply.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.DevoteBean;
import com.ww.bubuzheng.bean.GroupProgressBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包进度
 */
public class RedPackageProgressModel {

    /**
     * 获取红包组进度
     */
    public void requestGroupProgress(final Context context, String groupId, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        // The group id is put into the map exactly as passed in; no check is made for null or
        // empty values here.
        params.put("group_id", groupId);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/progress",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<GroupProgressBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, GroupProgressBean response) {
                        // A 200 with ok other than 1 shows the server's msg; any other status
                        // shows the data_connect_failed string resource instead.
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }


    /**
     * 获取时间戳
     */
    public void getTimeStamp(final Context context, final IBaseModel callback) {
        // params is null, so only the headers from SystemUtil.getHeaderInfo() accompany the
        // request.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/timeStamp",
                null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<TimeStampBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, TimeStampBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }


    /**
     * Posts one devote action for a group, sending group_id, task_type, timeStamp and sign
     * together. The two ints go out as decimal text, so taskType 2 and timestamp 12345 become "2"
     * and "12345". The sign is sent untouched; this method neither builds nor checks it. On
     * success the DevoteBean data goes to the callback, and every other outcome only shows a
     * toast.
     */
    public void devote(final Context context, String groupID, int timestamp, String sign, int taskType, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupID);
        params.put("task_type", String.valueOf(taskType));
        params.put("timeStamp", String.valueOf(timestamp));
        params.put("sign", sign);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/devote",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<DevoteBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, DevoteBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });

    }

    /**
     * 生成二维码
     */
    public void makeAqrcode(final Context context, int type, int inviteType, String groupId, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        // type and invite_type are both sent as text, e.g. type 1 and inviteType 0 give "1" and
        // "0", alongside the group_id string.
        params.put("type", String.valueOf(type));
        params.put("invite_type", String.valueOf(inviteType));
        params.put("group_id", groupId);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<MakeAqrcodeBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            // Unlike the other methods here, the server msg is prefixed with a
                            // fixed invite-failure text before it is shown.
                            ToastUtils.show("邀请失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }
}
