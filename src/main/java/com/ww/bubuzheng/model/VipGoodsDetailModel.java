/*
 * Fetches one VIP goods item by id from goods/vipDetail and hands its VipGoodsDetailBean.DataBean
 * to a callback typed for that data.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.bean.VipGoodsDetailBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * vip商品详情
 */
public class VipGoodsDetailModel {

    /**
     * 获取vip礼包详情
     */
    public void getVipGoodsDetail(final Context context, String goodsId, final IBaseModel<VipGoodsDetailBean.DataBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The id goes into the goods_id field exactly as passed in, with SystemUtil's headers
        // attached.
        params.put("goods_id", goodsId);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "goods/vipDetail",
                params,
                SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<VipGoodsDetailBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, VipGoodsDetailBean response) {
                        // Only HTTP 200 with ok equal to 1 reaches callback.success. A 200 with
                        // another ok shows msg, a non-200 status shows nothing, and transport
                        // failures show their message; none of these paths calls the callback.
                        if (statusCode == 200 && response.getOk() == 1) {
                            VipGoodsDetailBean.DataBean data = response.getData();
                            callback.success(data);
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }
}
