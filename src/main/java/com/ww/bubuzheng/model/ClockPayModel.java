/*
 * Sends a paid sign-up for one of three match kinds. The endpoint path is picked from clockType,
 * and payType is sent as pay_type. Success passes the ClockPayBean data to IBaseModel.success().
 * Every other outcome, including transport failure, shows a toast and calls error(), so each
 * completed request gives the caller exactly one callback.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockPayBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ClockPayModel {
    public void clockPay(Context context, int clockType, int payType, final IBaseModel iBaseModel) {
        // clockType 1, 2 and 3 map to matchSign, fiveSign and tenSign. Any other value leaves url
        // empty, and the post then goes to Urls.CURRENT_URL alone.
        String url = "";
        switch (clockType) {
            case 1:
                url = "match/matchSign";
                break;
            case 2:
                url = "match/fiveSign";
                break;
            case 3:
                url = "match/tenSign";
                break;
        }
        Map<String, String> params = new HashMap<>();
        // payType goes out as its decimal text, so 2 is sent as "2".
        params.put("pay_type", payType + "");
        GsonResponseHandler<ClockPayBean> responseHandler = new GsonResponseHandler<ClockPayBean>() {
            @Override
            public void onSuccess(int statusCode, ClockPayBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    ClockPayBean.DataBean data = response.getData();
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
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + url, params, SystemUtil.getHeaderInfo(), responseHandler);
    }
}
