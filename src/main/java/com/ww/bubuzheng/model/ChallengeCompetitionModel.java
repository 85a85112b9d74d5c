/*
 * Issues seven-day challenge POST requests to the task/ endpoints, plus the home/makeAqrcode and
 * config/timeStamp calls, each to Urls.CURRENT_URL with the headers from SystemUtil.getHeaderInfo.
 * Most handlers parse into a Gson bean and treat HTTP 200 with ok == 1 as success, passing
 * getData() to IBaseModel.success. Other outcomes toast either the server msg or
 * R.string.data_connect_failed. Only requestSevenInfo and the failure path of requestSevenImg call
 * IBaseModel.error, so callers of the other methods get no callback on failure. toApply needs a
 * timeStamp and sign from the caller, and getTimeStamp is the request here that fetches timestamp
 * data.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ApplyBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.SevenInfo;
import com.ww.bubuzheng.bean.SevenUsersBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.net.response.JsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChallengeCompetitionModel {

    /**
     * Posts with no body parameters and hands the SevenInfo data to success() when the request
     * succeeds.
     */
    public void requestSevenInfo(Context mContext, final IBaseModel iBaseModel) {
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "task/sevenInfo", null, headersMap, new GsonResponseHandler<SevenInfo>() {

                    @Override
                    public void onSuccess(int statusCode, SevenInfo response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show("7天挑战赛信息获取失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            iBaseModel.error();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        iBaseModel.error();
                    }

                });
    }

    /**
     * Sends stage_num as given and parses the reply with JsonResponseHandler into a raw JSONObject
     * instead of a bean; a failure toasts the message and calls error().
     */
    public void requestSevenImg(Context mContext, String stage_num, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("stage_num", stage_num);
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "task/sevenImg", queryMap, headersMap, new JsonResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        iBaseModel.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, final JSONObject response) {
                    }

                });
    }

    /**
     * Unlike ApprenticeModel.makeAqrcode, type is sent as given, so type 3 posts "3" rather than
     * "2".
     */
    public void makeAqrcode(Context mContext, int type, int invite_type, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("type", String.valueOf(type));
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
                            // A rejected invite shows the fixed prefix followed directly by msg,
                            // and the caller receives no callback.
                            ToastUtils.show("邀请失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }

                });
    }

    /**
     * Posts to task/sevenSign with timeStamp as a decimal string, sign and stage_num. The
     * ApplyBean data goes to success() only on HTTP 200 with ok == 1.
     */
    public void toApply(Context mContext, int timeStamp, String sign, String stage_num, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("timeStamp", String.valueOf(timeStamp));
        queryMap.put("sign", sign);
        queryMap.put("stage_num", stage_num);
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "task/sevenSign", queryMap, headersMap, new GsonResponseHandler<ApplyBean>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, final ApplyBean response) {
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
     * Same request and handling as ApprenticeModel.getTimeStamp: no body parameters, data to
     * success(), and failures that only toast.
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
     * The page argument is sent under the key page_find, for example page 3 becomes "3".
     * SevenUsersBean data goes to success() when ok == 1.
     */
    public void getSevenUsers(Context mContext, int page, final IBaseModel iBaseModel) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("page_find", String.valueOf(page));
        Map<String, String> headersMap = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp()
                .post(mContext, Urls.CURRENT_URL + "task/sevenUsers", queryMap, headersMap, new GsonResponseHandler<SevenUsersBean>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, final SevenUsersBean response) {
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
}
