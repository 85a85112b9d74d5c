/*
 * Fetches one page of a red-package group's ranking and reports the result to an IBaseModel
 * callback, with every failure path also calling callback.error().
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.InRankingBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包组排名
 */
public class RedpackageRankingModel {

    /**
     * Three fields go out as text: group_id as given, plus type and page_find, so type 1 and page
     * 2 send "1" and "2". The bean's data is passed to success only on HTTP 200 with ok equal to
     * 1.
     */
    public void requestRanking(final Context context, String groupId, int type, int page, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("type", String.valueOf(type));
        params.put("page_find", String.valueOf(page));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/inRanking",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<InRankingBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        // Transport failures also reach callback.error(), so the caller hears back
                        // on every outcome of this request.
                        callback.error();

                    }

                    @Override
                    public void onSuccess(int statusCode, InRankingBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            callback.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            callback.error();
                        }
                    }
                });
    }
}
