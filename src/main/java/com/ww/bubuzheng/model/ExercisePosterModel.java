/*
 * Sends the two exercise-poster requests to the server and hands the decoded data to the caller
 * through IBaseModel. getSports posts to home/getSports and makeSports posts to home/makeSports,
 * each with the header map from SystemUtil.getHeaderInfo. Both handlers count a reply as success
 * only on HTTP 200 with ok equal to 1. On any other reply they show a toast and never call the
 * callback, so the caller gets no signal on failure.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GetSportsBean;
import com.ww.bubuzheng.bean.MakeSportsBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields; each call builds its own parameter and header maps, so one instance can serve any
 * number of requests.
 */
public class ExercisePosterModel {

    public ExercisePosterModel() {
    }

    /**
     * is_yes is always sent as a decimal string, while img_id is left out when zero. For example,
     * img_id 5 with is_yes 1 sends {img_id=5, is_yes=1}, and img_id 0 with is_yes 1 sends only
     * {is_yes=1}.
     */
    public void getSports(Context context, int img_id, int is_yes, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        // img_id 0 means no poster is picked yet
        if (img_id != 0) {
            params.put("img_id", String.valueOf(img_id));
        }
        params.put("is_yes", String.valueOf(is_yes));
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/getSports", params,
                headerInfo, new GsonResponseHandler<GetSportsBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, GetSportsBean response) {
                        // ok is only looked at when the status is 200. A 200 with any other ok
                        // shows the server message; any other status shows the generic
                        // connection-failed string resource.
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
     * Unlike getSports, img_id is always sent here, even when it is 0, and is_task is fixed to
     * "0".
     */
    public void makeSports(Context context, int img_id, int is_yes, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("img_id", String.valueOf(img_id));
        params.put("is_yes", String.valueOf(is_yes));
        params.put("is_task", "0");
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeSports", params,
                headerInfo, new GsonResponseHandler<MakeSportsBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, MakeSportsBean response) {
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
