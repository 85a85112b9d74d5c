/*
 * Wraps three home endpoints used around reward records: a paged step list, a VIP order and an
 * invite QR code. Each method builds form fields and posts them with SystemUtil's headers through
 * the MyOkHttp singleton. It then reads a Gson-parsed bean, and data reaches the caller only when
 * the status is HTTP 200 and ok is 1. Failure handling differs per method, so which callback fires
 * on a bad reply depends on the call.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.RewardRecordBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 奖励记录
 */
public class RewardRecordModel {

    /**
     * 获取奖励记录
     */
    public void requestStepList(final Context context, int page, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page_find", String.valueOf(page));
        // Paging is by the page_find field, e.g. page 1 sends "1".
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/stepList",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<RewardRecordBean>() {
                    @Override
                    public void onSuccess(int statusCode, RewardRecordBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            // A 200 reply with ok other than 1 shows a fixed reward-record failure
                            // text plus msg, but it does not call callback.error(). Only non-200
                            // replies and transport failures do.
                            ToastUtils.show("获取奖励记录失败" + response.getMsg());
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

    /**
     * 购买vip
     */
    public void toBuyVip(final Context context, final int payWay, final IToBuyVipModel iToBuyVipModel) {
        // Returns the order through IToBuyVipModel rather than IBaseModel. success receives the
        // order data together with the same payWay that was sent as pay_type, e.g. payWay 2 sends
        // "2" and comes back as 2.
        Map<String, String> params = new HashMap<>();
        params.put("pay_type", String.valueOf(payWay));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/vipOrder",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<ToBuyVipBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, ToBuyVipBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            ToBuyVipBean.DataBean data = response.getData();
                            iToBuyVipModel.success(data, payWay);
                        } else if (statusCode == 200) {
                            ToastUtils.show("支付失败" + response.getMsg());
                        } else {
                            // A non-200 status still reads msg from the parsed bean and shows it,
                            // rather than the connection-failed string used elsewhere.
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 生成二维码
     */
    public void makeAqrcode(final Context context, int type, final IBaseModel callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // Only the type field is sent here; unlike RedPackageProgressModel.makeAqrcode, there is
        // no invite_type or group_id.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<MakeAqrcodeBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            callback.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show("邀请失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }
}
