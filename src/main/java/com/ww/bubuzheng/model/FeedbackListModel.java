/*
 * Loads one page of feedback records from other/feedbackList and reports the result through
 * IBaseModel. Every outcome reaches the callback. Data goes to success, while a transport failure,
 * a non-1 ok or a non-200 status each show a toast and then call error.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.FeedbackInfoBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackListModel {

    public FeedbackListModel() {
    }

    /**
     * page is sent under the key page_find with no range check, so the caller's numbering goes to
     * the server unchanged.
     */
    public void getFeedbackList(Context context, int page, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("page_find", String.valueOf(page));
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "other/feedbackList", params,
                headerInfo, new GsonResponseHandler<FeedbackInfoBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        // Calling error here, as well as in onSuccess, lets the caller end its
                        // loading state on a transport failure and not only on a bad reply.
                        iBaseModel.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, FeedbackInfoBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            // When ok is not 1 this branch shows a toast and calls error, so a
                            // list waiting to finish loading can stop its loading state.
                            ToastUtils.show(response.getMsg());
                            iBaseModel.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            iBaseModel.error();
                        }
                    }
                });
    }
}
