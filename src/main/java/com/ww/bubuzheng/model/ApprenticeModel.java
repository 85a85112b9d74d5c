/*
 * Issues apprentice-related POST requests to Urls.CURRENT_URL plus a path, each with string form
 * parameters and the headers from SystemUtil.getHeaderInfo. The handlers share a base pattern.
 * HTTP 200 with ok == 1 passes the data, or null, to IBaseModel.success. HTTP 200 with another ok
 * toasts the server msg, any other status toasts R.string.data_connect_failed, and a transport
 * failure toasts its message. Only requestPupilInfo, and pupilGetMoney for ok 293, call
 * IBaseModel.error, so callers of the other methods get no callback when a request fails.
 * pupilBind and pupilGetMoney take a timeStamp and sign from the caller; getTimeStamp is the
 * request here that fetches timestamp data.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CommonBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.PupilInfoBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ApprenticeModel {

    /**
     * Requests one page of apprentice info; page_find is sent as its decimal string, for example 2
     * becomes "2".
     */
    public void requestPupilInfo(Context mContext, int page_find, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("page_find", String.valueOf(page_find));
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "pupil/info", queryMap, headersMap, new GsonResponseHandler<PupilInfoBean>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        iBaseModel.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, final PupilInfoBean response) {
                        // Unlike the other methods here, every non-success branch and onFailure
                        // also call error(), so the caller hears back once on each outcome.
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            iBaseModel.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            iBaseModel.error();
                        }
                    }

                });
    }

    /**
     * Posts with no body parameters. On success the TimeStampBean data goes to success(), while
     * failures only show a toast.
     */
    public void getTimeStamp(Context mContext, final IBaseModel iBaseModel) {
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "config/timeStamp", null, headersMap, new GsonResponseHandler<TimeStampBean>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, final TimeStampBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }

                });
    }

    /**
     * Sends userId, timeStamp as a decimal string, and sign. success() receives null because
     * nothing from CommonBean is passed on.
     */
    public void pupilBind(Context mContext, String userId, int timeStamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("userId", userId);
        queryMap.put("timeStamp", String.valueOf(timeStamp));
        queryMap.put("sign", sign);
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "pupil/bind", queryMap, headersMap, new GsonResponseHandler<CommonBean>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, final CommonBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(null);
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }

                });
    }

    public void pupilGetMoney(Context mContext, int timeStamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("timeStamp", String.valueOf(timeStamp));
        queryMap.put("sign", sign);
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "pupil/getMoney", queryMap, headersMap, new GsonResponseHandler<CommonBean>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, final CommonBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(null);
                        } else if (statusCode == 200 && response.getOk() == 293) {
                            iBaseModel.error();
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }

                });
    }

    /**
     * Sends type and invite_type as strings. Trace: type 3 with invite_type 1 posts type "2" and
     * invite_type "1"; type 1 posts "1" unchanged.
     */
    public void makeAqrcode(Context mContext, int type, int invite_type, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        // type 3 is sent to the server as type 2
        if (type == 3) {
            queryMap.put("type", String.valueOf(2));
        } else {
            queryMap.put("type", String.valueOf(type));
        }
        queryMap.put("invite_type", String.valueOf(invite_type));
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "home/makeAqrcode", queryMap, headersMap, new GsonResponseHandler<MakeAqrcodeBean>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, final MakeAqrcodeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            // The server message is appended directly after the fixed prefix, with
                            // no separator.
                            ToastUtils.show("邀请失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }

                });
    }
}
