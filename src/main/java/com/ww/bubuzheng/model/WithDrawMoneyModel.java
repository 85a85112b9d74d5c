/*
 * Wraps the withdrawal screen's server calls. Each public method builds an optional form map and
 * posts it through the shared MyOkHttp instance, with SystemUtil header info, to a path under
 * Urls.CURRENT_URL. Replies arrive asynchronously in a GsonResponseHandler, so callers receive
 * data only through a success callback and never by return value. Every handler treats HTTP 200
 * with ok equal to 1 as success and shows a toast for other replies. onWithDrawMoney calls error()
 * on all of its failure paths, toExtract calls it only for ok 97, and the other methods never do.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CommonBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.ToExtractBean;
import com.ww.bubuzheng.bean.WithDrawMoneyBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @ 类描述：提现model
 */
public class WithDrawMoneyModel {


    /**
     * Posts with no body parameters and passes only the inner DataBean to success. Each failure
     * path, whether ok is not 1, the status is not 200 or the transport fails, shows a toast and
     * then calls error(), so the caller always gets exactly one callback.
     */
    public void onWithDrawMoney(Context context, final IBaseModel iBaseModel) {
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/extractPage",
                null,
                SystemUtil.getHeaderInfo(), new GsonResponseHandler<WithDrawMoneyBean>() {
                    @Override
                    public void onSuccess(int statusCode, WithDrawMoneyBean response) {
                        // The branch order matters: a 200 reply with ok 0 skips this branch and
                        // reaches the server-message branch, while any non-200 status falls
                        // through to the generic resource string.
                        if (statusCode == 200 && response.getOk() == 1) {
                            WithDrawMoneyBean.DataBean dataBean = response.getData();
                            iBaseModel.success(dataBean);
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            iBaseModel.error();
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
     * type is sent as pay_type and also captured as a final value, so success receives the same
     * type alongside the order data and can tell which pay_type the data was made for.
     */
    public void toBuyVip(Context context, final int type, final IToBuyVipModel iToBuyVipModel) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_type", String.valueOf(type));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/vipOrder",
                params,
                SystemUtil.getHeaderInfo(), new GsonResponseHandler<ToBuyVipBean>() {
                    @Override
                    public void onSuccess(int statusCode, ToBuyVipBean toBuyVipBean) {
                        if (statusCode == 200 && toBuyVipBean.getOk() == 1) {
                            ToBuyVipBean.DataBean dataBean = toBuyVipBean.getData();
                            iToBuyVipModel.success(dataBean, type);
                        } else if (statusCode == 200) {
                            // Server messages get a fixed prefix here. No callback is made on this
                            // branch, the next one or onFailure, so the caller hears nothing when
                            // an order fails.
                            ToastUtils.show("购买VIP" + toBuyVipBean.getMsg());
                        } else {
                            // Unlike the other methods, a non-200 status shows the message from
                            // the parsed bean rather than the data_connect_failed resource.
                            ToastUtils.show(toBuyVipBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }
                });
    }

    /**
     * money is turned into text by String.valueOf(double), so 10 becomes "10.0" and 0.5 becomes
     * "0.5". pay_type is not a parameter; it is read from AppConfig.extractType when the call is
     * made.
     */
    public void toExtract(Context context, double money, int timeStamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("money", String.valueOf(money));
        // The timestamp is sent as the decimal text of an int, for example 1700000000 becomes
        // "1700000000".
        params.put("timeStamp", String.valueOf(timeStamp));
        params.put("pay_type", String.valueOf(AppConfig.extractType));
        params.put("sign", sign);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/extract",
                params,
                SystemUtil.getHeaderInfo(), new GsonResponseHandler<ToExtractBean>() {
                    @Override
                    public void onSuccess(int statusCode, ToExtractBean toExtractBean) {
                        // The ok code chooses the outcome: 1 means success, -1 shows the detailed
                        // error from data, 97 calls error() with no toast, and any other value
                        // shows msg.
                        if (statusCode == 200 && toExtractBean.getOk() == 1) {
                            iBaseModel.success(toExtractBean.getData());
                        } else if (statusCode == 200 && toExtractBean.getOk() == -1) {
                            // This branch calls getData() twice for err_code and err_code_des, so
                            // a reply with ok -1 is expected to carry data.
                            ToastUtils.show("提现失败,错误码:" + toExtractBean.getData().getErr_code() + "," + toExtractBean.getData().getErr_code_des());
                        } else if (statusCode == 200 && toExtractBean.getOk() == 97) {
                            // This is the only error() call in this method; every other failure
                            // here shows a toast and does not call back.
                            iBaseModel.error();
                        } else if (statusCode == 200) {
                            ToastUtils.show(toExtractBean.getMsg());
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
     * The integer type is posted under the key "type", and on success the MakeAqrcodeBean data
     * goes to the callback unchanged.
     */
    public void makeAqrcode(Context context, int type, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode",
                params,
                SystemUtil.getHeaderInfo(), new GsonResponseHandler<MakeAqrcodeBean>() {
                    @Override
                    public void onSuccess(int statusCode, MakeAqrcodeBean makeInviterImgBean) {
                        if (statusCode == 200 && makeInviterImgBean.getOk() == 1) {
                            iBaseModel.success(makeInviterImgBean.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show("邀请失败" + makeInviterImgBean.getMsg());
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
     * Posts with no parameters and passes the TimeStampBean data to success. Failures only show a
     * toast, so a caller waiting for the timestamp gets no callback.
     */
    public void getTimeStamp(Context context , final IBaseModel iBaseModel){
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/timeStamp", null,
                SystemUtil.getHeaderInfo(), new GsonResponseHandler<TimeStampBean>() {
                    @Override
                    public void onSuccess(int statusCode, TimeStampBean timeStampBean) {
                        if (statusCode == 200 && timeStampBean.getOk() == 1) {
                            iBaseModel.success(timeStampBean.getData());
                        }else if(statusCode == 200){
                            ToastUtils.show(timeStampBean.getMsg());
                        }else{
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
     * The authCode string is posted as given under the key "authCode".
     */
    public void alipayBind(Context context, String authCode, final IBaseModel iBaseModel){
        Map<String, String> params = new HashMap<>();
        params.put("authCode", authCode);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/alipayBind",
                params,
                SystemUtil.getHeaderInfo(), new GsonResponseHandler<CommonBean>() {
                    @Override
                    public void onSuccess(int statusCode, CommonBean commonBean) {
                        if(statusCode == 200 && commonBean.getOk() == 1){
                            // The reply carries no payload that is used, so success receives null
                            // and the callback must accept a null argument.
                            iBaseModel.success(null);
                        }else if(statusCode == 200){
                            ToastUtils.show(commonBean.getMsg());
                        }else{
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }
                });
    }
}
