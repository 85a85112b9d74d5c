/*
 * Backs a goods detail screen with two requests. requestGoodsMoneyDetail loads an item from
 * goods/coinDetail, and toBuyVip places a VIP order at home/vipOrder. The detail request calls
 * IBaseModel.error on every failure path. The VIP order only shows a toast on failure, and on
 * success it hands the data plus pay_type to IToBuyVipModel. toBuyVip sends the same request as
 * GoodsDetailModel.toBuyVip and differs only in its failure toast prefix.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsMoneyDetailModel {

    public GoodsMoneyDetailModel() {
    }

    /**
     * goods_id is sent as given, and the reply data reaches success as
     * GoodsMoneyDetailBean.DataBean.
     */
    public void requestGoodsMoneyDetail(Context context, String goods_id, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "goods/coinDetail", params,
                headerInfo, new GsonResponseHandler<GoodsMoneyDetailBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodsMoneyDetailBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            GoodsMoneyDetailBean.DataBean data = response.getData();
                            iBaseModel.success(data);
                        } else if (statusCode == 200) {
                            // Status 200 with ok not 1 shows a fixed prefix joined to the server
                            // message, then calls error so the screen can stop loading.
                            ToastUtils.show("动力币+钱兑换商品详情" + response.getMsg());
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
     * pay_type is the only form field. It is echoed to success, so the callback knows which
     * payment type the order data belongs to.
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
                            ToastUtils.show("购买VIP失败" + response.getMsg());
                        } else {
                            // A non-200 status shows the decoded response message rather than the
                            // connection-failed string resource.
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }


}
