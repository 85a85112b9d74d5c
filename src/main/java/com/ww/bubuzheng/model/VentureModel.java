/*
 * Requests one page of the prize-pool ranking from bank/ranking and reports each outcome to an
 * IBaseModel callback: success with the bean's data, or error alongside a toast.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.BankRankingBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 奖池
 */
public class VentureModel {


    /**
     * 奖池排名
     */
    public void requestRanking(final Context context, int page, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        // page goes out as page_find text, e.g. 4 sends "4".
        params.put("page_find", String.valueOf(page));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "bank/ranking",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<BankRankingBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Here error() runs before the toast, the reverse of the other branches.
                        // Every failure path, whether transport or reply, ends in error().
                        callback.error();
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, BankRankingBean response) {
                        // Data is passed on only for HTTP 200 with ok equal to 1. A 200 with
                        // another ok shows msg; other statuses show the connection-failed string.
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
