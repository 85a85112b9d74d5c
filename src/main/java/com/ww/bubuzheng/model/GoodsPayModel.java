/*
 * Places a goods exchange order by posting the shipping address, the message, optional style and
 * size picks, goods_id and pay_type to goods/order. On HTTP 200 with ok 1, the order data and the
 * same pay_type go to the presenter's IGoodsPayModel. Every other outcome only shows a toast and
 * leaves the callback uncalled.
 */
package com.ww.bubuzheng.model;

import android.content.Context;
import android.text.TextUtils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsPayBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.presenter.GoodsPayPresenter;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsPayModel {

    public GoodsPayModel() {
    }

    public void toExchange(Context context, String consignee, String phone_number, String province, String city,
                           String area, String full_address, String leave_msg, String styles, String sizes,
                           String style_id, String size_id, String goods_id, int pay_type,
                           final GoodsPayPresenter.IGoodsPayModel iGoodsPayModel) {
        // styles, sizes, style_id and size_id are only sent when set
        Map<String, String> params = new HashMap<>();
        // The address fields, leave_msg and goods_id are always put into the map, even when null
        // or empty.
        params.put("goods_id", goods_id);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("consignee", consignee);
        params.put("phone_number", phone_number);
        params.put("full_address", full_address);
        params.put("leave_msg", leave_msg);
        // Each of these four checks is independent, so for example sizes can be sent without
        // styles.
        if (!TextUtils.isEmpty(styles)) {
            params.put("styles", styles);
        }
        if (!TextUtils.isEmpty(sizes)) {
            params.put("sizes", sizes);
        }
        if (!TextUtils.isEmpty(style_id)) {
            params.put("style_id", style_id);
        }
        if (!TextUtils.isEmpty(size_id)) {
            params.put("size_id", size_id);
        }
        // pay_type goes out as a decimal string and is echoed unchanged to success, so pay_type 1
        // yields success(data, 1).
        params.put("pay_type", String.valueOf(pay_type));
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "goods/order", params,
                headerInfo, new GsonResponseHandler<GoodsPayBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, GoodsPayBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iGoodsPayModel.success(response.getData(), pay_type);
                        } else if (statusCode == 200) {
                            // The fixed prefix is joined straight to the server message with no
                            // separator.
                            ToastUtils.show("支付失败" + response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }


}
