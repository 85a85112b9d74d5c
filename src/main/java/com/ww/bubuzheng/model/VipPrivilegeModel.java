/*
 * Wraps the VIP endpoints: reading VIP info, placing a VIP order and paging through the VIP goods
 * list. Each method posts its form fields, if any, with SystemUtil's headers through the MyOkHttp
 * singleton and reads a Gson-parsed bean. HTTP 200 with ok equal to 1 is the only success.
 * requestVipInfo and getVipList call callback.error() on every failure. toBuyVip reports only
 * success to its IToBuyVipModel and otherwise just shows a toast.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.VipGoodsListBean;
import com.ww.bubuzheng.bean.VipPrivilegeBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * vip权益
 */
public class VipPrivilegeModel {

    /**
     * 获取vip信息
     */
    public void requestVipInfo(final Context context, final IBaseModel callback) {
        // params is null, so the request carries only the headers.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/vipInfo",
                null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<VipPrivilegeBean>() {
                    @Override
                    public void onSuccess(int statusCode, VipPrivilegeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            VipPrivilegeBean.DataBean data = response.getData();
                            // The DataBean is passed on as is. Every failure branch below also
                            // calls callback.error(), so the caller hears back on each outcome.
                            callback.success(data);
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            callback.error();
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
        // The pay type goes out as pay_type text, and the same payWay is handed back to success
        // with the order data. For example, payWay 1 sends "1" and success receives (data, 1).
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
                            // A non-200 status shows msg from the parsed bean, not the
                            // connection-failed string resource.
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取vip列表
     */
    public void getVipList(final Context context, int page, final IBaseModel<VipGoodsListBean.DataBean> callback) {
        Map<String, String> params = new HashMap<>();
        // page_find carries the page number as text, e.g. page 2 sends "2".
        params.put("page_find", String.valueOf(page));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "goods/vipList",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<VipGoodsListBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        callback.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, VipGoodsListBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            VipGoodsListBean.DataBean data = response.getData();
                            callback.success(data);
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                            callback.error();
                        } else {
                            // Both the 200 and non-200 refusal branches show the server msg and
                            // call error(), so every outcome of this list request reaches the
                            // callback.
                            ToastUtils.show(response.getMsg());
                            callback.error();
                        }
                    }
                });
    }
}
