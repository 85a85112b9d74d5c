/*
 * Wraps the group red-packet endpoints: paging group messages, reading a server timestamp, robbing
 * a red packet, making an invite code and reporting a watched video. Each method builds a form
 * map, adds the header map from SystemUtil.getHeaderInfo and posts under Urls.CURRENT_URL. A reply
 * counts as success only on HTTP 200 with ok equal to 1. getTimeStamp is the only method here that
 * returns a server time. robRedpackage and lookVideo both take a timestamp and a sign from the
 * caller, and none of these methods computes the sign. robRedpackage reports through the
 * presenter's IRobRedpackage instead of IBaseModel.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CommonBean;
import com.ww.bubuzheng.bean.GroupMessageBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RobRedPackageBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.presenter.GetRedPackageGroupPresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GetRedPackageGroupModel {

    public GetRedPackageGroupModel() {
    }

    /**
     * Page 1 leaves out last_msg_id, so its value is ignored then. Any other page, including 0 or
     * a negative number, also sends it. For example, page 2 with id 87 sends {group_id,
     * page_find=2, last_msg_id=87}.
     */
    public void requestGroupMessage(Context context, String groupId, int page, int last_msg_id, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("page_find", String.valueOf(page));
        if (page != 1) {
            params.put("last_msg_id", String.valueOf(last_msg_id));
        }
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/message", params,
                headerInfo, new GsonResponseHandler<GroupMessageBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        // Every failure path of this request calls error after the toast, so a
                        // paging list can always leave its loading state.
                        iBaseModel.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, GroupMessageBean response) {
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
     * No form parameters are sent, and failures only show a toast and never reach the callback.
     */
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/timeStamp", null,
                headerInfo, new GsonResponseHandler<TimeStampBean>() {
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
                });
    }

    /**
     * The timestamp goes out under the key timeStamp, with a capital S. The presenter callback's
     * success takes no data.
     */
    public void robRedpackage(Context context, int timestamp, String sign, int red_id, final GetRedPackageGroupPresenter.IRobRedpackage iRobRedpackage) {
        Map<String, String> params = new HashMap<>();
        params.put("red_id", String.valueOf(red_id));
        params.put("timeStamp", String.valueOf(timestamp));
        params.put("sign", sign);
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/rob", params,
                headerInfo, new GsonResponseHandler<RobRedPackageBean>() {
                    @Override
                    public void onSuccess(int statusCode, RobRedPackageBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iRobRedpackage.success();
                        } else if (statusCode == 200) {
                            // Of the ok values other than 1, only 271 and 291 go back to the
                            // presenter along with the reply data. Every other value just shows
                            // the server message.
                            if (response.getOk() == 271 || response.getOk() == 291) {
                                iRobRedpackage.error(response.getOk(), response.getData());
                            } else {
                                ToastUtils.show(response.getMsg());
                            }
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }
                });
    }

    /**
     * type and invite_type are sent as decimal strings and group_id is sent as given; a null
     * group_id is still put into the map.
     */
    public void makeAqrcode(Context context, int type, int invite_type, String group_id, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("invite_type", String.valueOf(invite_type));
        params.put("group_id", group_id);
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode", params,
                headerInfo, new GsonResponseHandler<MakeAqrcodeBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            // The fixed prefix is joined straight to the server message with no
                            // separator.
                            ToastUtils.show("邀请失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }

    /**
     * Sends the same timeStamp and sign keys as robRedpackage but no red_id. Success carries null
     * because the CommonBean data is not read.
     */
    public void lookVideo(Context context, int timestamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("timeStamp", String.valueOf(timestamp));
        params.put("sign", sign);
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/lookVideo", params,
                headerInfo, new GsonResponseHandler<CommonBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, CommonBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(null);
                        } else if (statusCode == 200) {
                            // Uses the same failure prefix as makeAqrcode's toast.
                            ToastUtils.show("邀请失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }


}
