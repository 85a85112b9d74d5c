/*
 * Serves a goods detail screen through three requests. requestGoodsDetail loads one item from
 * goods/pureCoinDetail, moreOrder pages further exchange records from goods/moreOrder, and
 * toBuyVip places a VIP order at home/vipOrder. requestGoodsDetail and moreOrder both decode into
 * GoodsDetailBean and call IBaseModel.error on every failure path, so a loading view can be closed
 * either way. toBuyVip instead reports through IToBuyVipModel and passes pay_type back with the
 * data; its failures only show a toast.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailModel {

    public GoodsDetailModel() {
    }

    /**
     * goods_id is passed straight through as a string with no check.
     */
    public void requestGoodsDetail(Context context, String goods_id, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "goods/pureCoinDetail", params,
                headerInfo, new GsonResponseHandler<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodsDetailBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            GoodsDetailBean.DataBean data = response.getData();
                            iBaseModel.success(data);
                        } else if (statusCode == 200) {
                            // Status 200 with ok not 1 shows a fixed prefix followed by the server
                            // message, then calls error.
                            ToastUtils.show("动力币兑换商品详情" + response.getMsg());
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
                });
    }

    /**
     * pay_type is read inside the handler, which Java allows because the parameter is never
     * reassigned. It is echoed to success unchanged, so pay_type 2 yields success(data, 2).
     */
    public void toBuyVip(Context context, int pay_type, final IToBuyVipModel iToBuyVipModel) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_type", String.valueOf(pay_type));
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/vipOrder", params,
                headerInfo, new GsonResponseHandler<ToBuyVipBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, ToBuyVipBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            ToBuyVipBean.DataBean data = response.getData();
                            iToBuyVipModel.success(data, pay_type);
                        } else if (statusCode == 200) {
                            ToastUtils.show("支付失败" + response.getMsg());
                        } else {
                            // A non-200 status here shows the message from the decoded response,
                            // not the connection-failed string used by the other methods.
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Decodes into the same GoodsDetailBean as requestGoodsDetail, so the paged records arrive in
     * that bean's data. page_find is sent unchanged.
     */
    public void moreOrder(Context context, String goods_id, int page_find, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("page_find", String.valueOf(page_find));
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "goods/moreOrder", params,
                headerInfo, new GsonResponseHandler<GoodsDetailBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        iBaseModel.error();
                    }

                    @Override
                    public void onSuccess(int statusCode, GoodsDetailBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show("商品详情-更多兑换记录获取失败" + response.getMsg());
                            iBaseModel.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            iBaseModel.error();
                        }
                    }
                });
    }


}
