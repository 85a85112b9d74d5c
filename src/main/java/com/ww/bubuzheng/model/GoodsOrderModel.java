/*
 * Loads one page of goods orders from goods/orderList, filtered by an order status, and reports
 * back through IBaseModel. Each handler branch ends in exactly one callback. Data goes to success,
 * and a transport failure, a non-1 ok or a non-200 status each show a toast and then call error.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsOrderBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsOrderModel {

    public GoodsOrderModel() {
    }

    /**
     * page_find and order_status go out as decimal strings with no range check, and nothing here
     * defines which order_status values exist.
     */
    public void requestGoodsOrder(Context context, int page_find, int order_status, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("page_find", String.valueOf(page_find));
        params.put("order_status", String.valueOf(order_status));
        Map<String, String> headerInfo = SystemUtil.getHeaderInfo();
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "goods/orderList", params,
                headerInfo, new GsonResponseHandler<GoodsOrderBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodsOrderBean response) {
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

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        // Calling error on a transport failure too lets a paging list close its
                        // loading state whichever way the request ends.
                        iBaseModel.error();
                    }
                });
    }


}
