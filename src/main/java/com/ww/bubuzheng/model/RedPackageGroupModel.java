/*
 * Wraps the red-package group endpoints: listing groups page by page, joining a group, fetching a
 * server timestamp and requesting a transfer. Each method posts its form fields, if any, with
 * SystemUtil's header info through the MyOkHttp singleton, and a GsonResponseHandler parses the
 * reply into the matching bean. The reply then takes one of three paths. HTTP 200 with ok equal to
 * 1 hands getData() to the IBaseModel callback. HTTP 200 with another ok shows the server's msg.
 * Any other status shows the generic connection-failed string. getTimeStamp and transfer are
 * independent requests here, and the caller supplies the timeStamp and sign that transfer sends.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.AddGroupBean;
import com.ww.bubuzheng.bean.GroupHomeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.TransferBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包组
 */
public class RedPackageGroupModel {

    /**
     * 获取红包组列表
     */
    public void requestGroupHome(final Context context, int page, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        // The page index is sent as text, so page 3 becomes page_find="3"; no range check is done
        // on it here.
        params.put("page_find", String.valueOf(page));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/home",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<GroupHomeBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        // Every failure path in requestGroupHome ends in callback.error(). In the
                        // other three methods of this class the callback hears only of success.
                        callback.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, GroupHomeBean response) {
                        // Both checks matter: ok is read only from a parsed body, and a 200 with
                        // ok other than 1 is a server-side refusal whose msg is shown as is.
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            callback.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            callback.error();
                        }
                    }
                });
    }


    /**
     * 加入红包组
     */
    public void addGroup(final Context context, String groupID, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupID);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/add",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<AddGroupBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A transport failure only shows its message; the callback is not told, so
                        // the caller gets no call on this path.
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, AddGroupBean response) {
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
        // No form fields are sent (params is null); only the header info goes with the request.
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
     * 请求转账
     */
    public void transfer(final Context context, int timeStamp, String sign, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        // The int timestamp is sent as decimal text, e.g. 12345 becomes "12345", next to the sign
        // string, which is passed through unchanged.
        params.put("timeStamp", String.valueOf(timeStamp));
        params.put("sign", sign);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/transfer",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<TransferBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, TransferBean response) {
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
}
