/*
 * Wraps five clock-in server calls. Each one posts to a path under Urls.CURRENT_URL through the
 * shared MyOkHttp instance, sends SystemUtil header info, and uses a Gson handler typed to that
 * endpoint's bean. A handler counts HTTP 200 with ok == 1 as success and passes the bean's data to
 * the caller's IBaseModel; other outcomes show a toast. requestClockList sends every non-success
 * to error(). The other methods mostly only toast. toEntry needs a timeStamp and sign from its
 * caller, and getTimeStamp is the one call here that returns a server time stamp.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockInBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.MakeShowOffBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ClockListModel {
    /**
     * Posts with no body parameters. Every branch of both callbacks ends in success(data) or
     * error(), so the caller gets exactly one of them for each completed request.
     */
    public void requestClockList(Context context, final IBaseModel iBaseModel) {
        GsonResponseHandler<ClockInBean> responseHandler = new GsonResponseHandler<ClockInBean>() {
            @Override
            public void onSuccess(int statusCode, ClockInBean response) {
                // ok is the server's own result flag inside an HTTP 200 body. A 200 with any other
                // ok value is a refusal, and its msg is shown after a fixed prefix.
                if (statusCode == 200 && response.getOk() == 1) {
                    ClockInBean.DataBean data = response.getData();
                    iBaseModel.success(data);
                } else if (statusCode == 200) {
                    ToastUtils.show("打卡列表" + response.getMsg());
                    iBaseModel.error();
                } else {
                    // A non-200 status that still reaches onSuccess shows the generic
                    // connection-failure string resource, not the body's msg.
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // error_msg comes from the network layer and is shown unchanged before error() is
                // raised.
                ToastUtils.show(error_msg);
                iBaseModel.error();
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "clock/lists", null, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Builds a form of isBanner, timeStamp and sign. The ints become text by concatenation with
     * "", so banner_id 0 is sent as "0" and timeStamp 1700 as "1700".
     */
    public void toEntry(Context context, int timeStamp, String sign, int banner_id, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("isBanner", banner_id + "");
        params.put("timeStamp", timeStamp + "");
        params.put("sign", sign);
        // Here iBaseModel hears only success(data) or error() for ok 159. Transport failures and
        // other refusals are toasted without a callback.
        GsonResponseHandler<LoginBean> responseHandler = new GsonResponseHandler<LoginBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, LoginBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    LoginBean.DataBean data = response.getData();
                    iBaseModel.success(data);

                } else if (statusCode == 200 && response.getOk() == 159) {
                    iBaseModel.error();
                } else if (statusCode == 200) {
                    ToastUtils.show("打卡失败" + response.getMsg());
                } else {
                    // For a non-200 status this branch shows the body's msg, not the
                    // connection-failure resource the other handlers use.
                    ToastUtils.show(response.getMsg());
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "clock/sign", params, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * need_date is sent unchanged as clockDate. Its format is whatever the caller supplies.
     */
    public void makeShowoff(Context context, String need_date, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("clockDate", need_date);
        GsonResponseHandler<MakeShowOffBean> responseHandler = new GsonResponseHandler<MakeShowOffBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MakeShowOffBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show("炫耀图生成失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "clock/makeShowoff", params, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * scene is sent under the key type, and the request goes to a home path rather than a clock
     * path.
     */
    public void makeAqrcode(Context context, int scene, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(scene));
        GsonResponseHandler<MakeAqrcodeBean> responseHandler = new GsonResponseHandler<MakeAqrcodeBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show("邀请失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }

            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode", params, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Posts an empty request to config/timeStamp and passes the TimeStampBean data to success(). A
     * refusal or bad status only toasts.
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
}
