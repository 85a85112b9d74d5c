/*
 * Handles feedback submission and the user profile, each using the shared MyOkHttp client and the
 * header map from SystemUtil.getHeaderInfo. commitFeedBackImg uploads a picture file to
 * other/feedbackPhoto and returns the reply data. feedbackCommit posts the text, a link and an
 * optional photo_name to other/feedbackAdd. getUserInfo posts to home/user with no form
 * parameters. Only the success paths call IBaseModel; failures either show a toast or, in
 * getUserInfo's non-success onSuccess branches, do nothing at all.
 */
package com.ww.bubuzheng.model;

import android.content.Context;
import android.text.TextUtils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CommonBean;
import com.ww.bubuzheng.bean.FeedbackImgBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FeedbackModel {

    public FeedbackModel() {
    }

    /**
     * content and link are always put into the map, even when empty or null. photo_name is added
     * only when TextUtils.isEmpty is false, so both null and "" leave it out.
     */
    public void feedbackCommit(Context context, String content, String link, String photo_name, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("link", link);
        if (!TextUtils.isEmpty(photo_name)) {
            params.put("photo_name", photo_name);
        }
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "other/feedbackAdd", params,
                headerInfo, new GsonResponseHandler<CommonBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, CommonBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            // CommonBean data is not read, so success is signalled with null.
                            iBaseModel.success(null);
                        } else if (statusCode == 200) {
                            // The fixed prefix is joined straight to the server message with no
                            // separator.
                            ToastUtils.show("反馈失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }

    public void commitFeedBackImg(Context context, File file, final IBaseModel iBaseModel) {
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().uploadImg(context, Urls.CURRENT_URL + "other/feedbackPhoto",
                file, headerInfo, new GsonResponseHandler<FeedbackImgBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, FeedbackImgBean response) {
                        // Any ok other than 1, even with status 200, shows the generic
                        // connection-failed string rather than the server message.
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }

    public void getUserInfo(Context context, final IBaseModel iBaseModel) {
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        // null means no form parameters; the request still carries the header map.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/user", null,
                headerInfo, new GsonResponseHandler<LoginBean>() {
                    @Override
                    public void onSuccess(int statusCode, LoginBean response) {
                        // A 200 reply with ok not 1 is dropped silently, with no toast and no
                        // callback, and so is any other status that reaches onSuccess.
                        if (statusCode == 200 && response.getOk() == 1) {
                            LoginBean.DataBean data = response.getData();
                            iBaseModel.success(data);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }
                });
    }
}
