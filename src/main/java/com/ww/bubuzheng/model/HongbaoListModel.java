/*
 * Handles the match requests behind the red-packet list: loading the match list, signing up for a
 * match with a payment type, and extracting a match's reward. Each request posts to a clock/ path
 * with the shared headers and checks for status 200 with ok 1 before passing data on. The list and
 * extract calls report every failure branch through error(). Sign-up reports success to an
 * IMatchSign and otherwise only shows a toast.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ExtractBean;
import com.ww.bubuzheng.bean.HongbaoListBean;
import com.ww.bubuzheng.bean.IMatchSign;
import com.ww.bubuzheng.bean.PayBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HongbaoListModel {
    /**
     * Sends no parameters; the parsed DataBean goes to success(), and each other outcome shows a
     * toast and calls error().
     */
    public void requestHongbaoList(Context context, IBaseModel iBaseModel) {
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "clock/matchList", null, SystemUtil.getHeaderInfo(), new GsonResponseHandler<HongbaoListBean>() {
            @Override
            public void onSuccess(int statusCode, HongbaoListBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    HongbaoListBean.DataBean data = response.getData();
                    iBaseModel.success(data);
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
     * matchId is passed through as given and payType as decimal text, so a payType of 1 sends
     * pay_type "1". The returned payment data goes to iMatchSign rather than to an IBaseModel.
     */
    public void matchSign(Context context,String matchId,int payType, IMatchSign iMatchSign) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("pay_type", String.valueOf(payType));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "clock/matchSign", params, SystemUtil.getHeaderInfo(), new GsonResponseHandler<PayBean>() {
            @Override
            public void onSuccess(int statusCode, PayBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    PayBean.DataBean data = response.getData();
                    iMatchSign.success(data);
                } else if (statusCode == 200) {
                    // A rejected sign-up shows the server's msg after a fixed payment-failure
                    // prefix and makes no callback.
                    ToastUtils.show("支付失败" + response.getMsg());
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

    public void matchExtract(Context context, String matchId, IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("matchId", matchId);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "clock/matchExtract", params, SystemUtil.getHeaderInfo(), new GsonResponseHandler<ExtractBean>() {
            @Override
            public void onSuccess(int statusCode, ExtractBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    // The data is read but not kept, and success() receives null, so callers must
                    // not use the argument on this path.
                    response.getData();
                    iBaseModel.success(null);
                } else if (statusCode == 200&&response.getOk()==-1&&response.getData()!=null){
                    ToastUtils.show(response.getData().getErr_code_des());
                    iBaseModel.error();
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
}
