/*
 * Wraps four bank-related server calls, each an asynchronous POST through MyOkHttp.getMyOkHttp()
 * to a path under Urls.CURRENT_URL, carrying the headers from SystemUtil.getHeaderInfo(). Every
 * reply follows one rule. Status 200 with ok equal to 1 hands response.getData() to
 * IBaseModel.success(). Status 200 with any other ok toasts the server's msg, any other parsed
 * status toasts the data_connect_failed string, and a transport failure toasts error_msg. No path
 * here calls error(), so on failure the caller gets only the toast. The class keeps no state, so
 * actBank and getMoney take their timeStamp and sign as arguments, while getTimeStamp fetches the
 * server time by the same pattern.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ActBankBean;
import com.ww.bubuzheng.bean.BankGetMoneyBean;
import com.ww.bubuzheng.bean.MyBanksBean;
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
 * Holds no fields, so calls made through one instance share nothing but the MyOkHttp instance they
 * all use.
 */
public class MyBanksModel {
    //我的账单
    public void requestBankInfo(final Context context, final IBaseModel iBaseModel) {
        // A null params map means the request carries no body parameters, only the headers.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "bank/info", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<MyBanksBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, MyBanksBean response) {
                        // Both tests are needed: a 200 reply whose ok is not 1 falls to the next
                        // branch and shows the server's message instead of calling success().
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
    //获取服务器时间戳
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        // Same request shape as requestBankInfo but typed to TimeStampBean; success() receives
        // whatever getData() holds, unchanged.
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
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }
    //账单支付
    public void actBank(Context context,int timeStamp, String sign, int bankId,final int from_type, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        // Concatenation turns bankId into text, for example bankId 2 becomes type=2.
        params.put("type", bankId + "");
        // Only from_type 3 adds isBanner=1. Every other from_type sends no isBanner key at all, not
        // even "0".
        if (from_type == 3){
            //from_type为3时标记为横幅
            params.put("isBanner","1");
        }
        // timeStamp and sign are sent exactly as given; nothing here computes or checks the sign.
        params.put("timeStamp", timeStamp + "");
        params.put("sign", sign);

        // The params map is built fresh for each call, so keys such as isBanner from one call
        // never carry over into another.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "bank/act", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<ActBankBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, ActBankBean response) {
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
    //领取现金红包接口
    public void getMoney(Context context,int timeStamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        // Only timeStamp and sign are sent; unlike actBank there is no type key.
        params.put("timeStamp", timeStamp + "");
        params.put("sign", sign);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "bank/getMoney", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<BankGetMoneyBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, BankGetMoneyBean response) {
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
