/*
 * Makes three calls about one red packet: paging its claim log, fetching the server timestamp and
 * requesting the doubling. Each is posted through MyOkHttp with SystemUtil's headers to a path
 * under Urls.CURRENT_URL. Replies follow the shared rule where status 200 with ok 1 passes
 * getData() to success(). redResult also calls error() on every failure path, while getTimeStamp
 * and openDoubleRed only toast. openDoubleRed needs a timeStamp and sign from the caller, and
 * nothing in the class stores them.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RedDoubleBean;
import com.ww.bubuzheng.bean.RedResultBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OpenRedpackageResultModel {
    //拆红包，查询领取记录
    public void redResult(Context context, int packageId, int page, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        // packageId is sent as red_id and page as page_find, so packageId 7 and page 2 post
        // red_id=7 and page_find=2.
        params.put("red_id", String.valueOf(packageId));
        params.put("page_find", String.valueOf(page));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/redLog", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<RedResultBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        // Calling error() after each toast means every delivered reply or failure
                        // ends in exactly one of success() or error().
                        iBaseModel.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, RedResultBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            iBaseModel.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            iBaseModel.error();
                        }
                    }
                });
    }
    //获取服务器时间戳
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        // No params; same timestamp endpoint and reply handling as the other models.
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
    //红包翻倍
    public void openDoubleRed(Context context, int packageId, int timeStamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("red_id", String.valueOf(packageId));
        params.put("timeStamp", String.valueOf(timeStamp));
        // String.valueOf on a String returns it unchanged, but a null sign becomes the text "null"
        // rather than a null value.
        params.put("sign", String.valueOf(sign));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "group/double", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<RedDoubleBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Unlike redResult, a failed doubling calls no IBaseModel method; the
                        // toast is the only signal.
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, RedDoubleBean response) {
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
