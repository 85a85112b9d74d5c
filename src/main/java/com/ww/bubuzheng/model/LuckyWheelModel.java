/*
 * Wraps the lucky-wheel server calls. Each method posts to one path under Urls.CURRENT_URL with
 * the header map from SystemUtil.getHeaderInfo() and passes the parsed bean's data to the caller's
 * IBaseModel. Every handler counts a reply as success only when the HTTP status is 200 and the
 * bean's ok field is 1. A 200 reply with any other ok shows the server message in a toast, and any
 * other status shows the data_connect_failed string. The class holds no fields, so calls share no
 * state; drawVideo needs a timeStamp and sign from its caller, and getTimeStamp is this class's
 * own source of a server timestamp.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CommonBean;
import com.ww.bubuzheng.bean.DiskBean;
import com.ww.bubuzheng.bean.DrawBean;
import com.ww.bubuzheng.bean.DrawVideoBean;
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

public class LuckyWheelModel {

    /**
     * 请求转盘各档位信息
     */
    public void requestDiskInfo(Context context, final IBaseModel iBaseModel) {
        // Posts with no form body and parses the reply as DiskBean. Only getData() reaches the
        // caller, so ok and msg are consumed inside this handler.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "disk/infos", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<DiskBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DiskBean response) {
                // Status is tested first in both branches, so a non-200 reply never reaches the
                // msg toast and falls through to the generic connection message.
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    // The prefix tags the toast with the request it came from: a server msg of X
                    // shows as 抽奖列表X.
                    ToastUtils.show("抽奖列表" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 开始抽奖
     */
    public void toDraw(Context context, final IBaseModel iBaseModel) {
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "disk/draw", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<DrawBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
                // toDraw is the only method in this class that also calls error() on every failure
                // path, so a caller waiting on a spin always hears back; the other methods here
                // only toast.
                iBaseModel.error();
            }

            @Override
            public void onSuccess(int statusCode, DrawBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    ToastUtils.show("转盘抽奖" + response.getMsg());
                    iBaseModel.error();
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
                }
            }
        });
    }

    /**
     * APP跳转
     */
    public void jumpApp(Context context, final IBaseModel iBaseModel) {
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "disk/jumpApp", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<CommonBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, CommonBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    // success is called with null because the reply's data is not used, so a
                    // caller must treat the argument as absent.
                    iBaseModel.success(null);
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 生成分享图片二维码
     */
    public void makeAqrcode(Context context, int type, final IBaseModel iBaseModel) {
        Map<String, String> map = new HashMap<>();
        // type is sent as a decimal string, so 2 becomes "2". Unlike MainModel.makeAqrcode, no
        // invite_type field is added to this request.
        map.put("type", String.valueOf(type));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<MakeAqrcodeBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    ToastUtils.show("邀请失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 获取最新时间戳
     */
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        // Same path, bean and branches as MainModel.getTimeStamp. The reply data is forwarded
        // as-is for the caller to use in later requests.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/timeStamp", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<TimeStampBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, TimeStampBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 转盘奖励
     */
    public void drawVideo(Context context, int timeStamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> map = new HashMap<>();
        // timeStamp is an int, so it is sent in decimal form, while sign is put unchanged; both
        // values come from the caller, and this method does not derive either one.
        map.put("timeStamp", String.valueOf(timeStamp));
        map.put("sign", sign);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "disk/drawVideo", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<DrawVideoBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DrawVideoBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    // A 200 reply with a failing ok shows the bare server message here, with no
                    // prefix.
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }
}
