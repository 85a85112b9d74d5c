/*
 * Sends the sign-in request with no form fields, only SystemUtil's headers. On HTTP 200 with ok
 * equal to 1, the parsed SignInBean data is passed to the callback.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.SignInBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

/**
 * 签到
 */
public class SignInModel {

    /**
     * 立即签到
     */
    public void toSign(final Context context, final IBaseModel callback) {
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/sign",
                null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<SignInBean>() {
                    @Override
                    public void onSuccess(int statusCode, SignInBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            SignInBean.DataBean data = response.getData();
                            callback.success(data);
                        } else if (statusCode == 200) {
                            // A 200 reply with ok other than 1 only shows the server msg.
                            // callback.error() fires just for non-200 replies and transport
                            // failures, so the caller gets no callback in this case.
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            callback.error();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        callback.error();
                    }
                });
    }
}
