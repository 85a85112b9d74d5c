package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GetRewardBean;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves an exchange screen with two posts. The first fetches a paged goods list filtered by
 * category from config/goodsList. The second claims a reward at home/getReward. requestData sends
 * every non-success, including transport failure, to IBaseModel.error(), while getReward only
 * toasts its failures.
 */
public class ExchangeModel {

    /**
     * 按分类分页获取商品列表
     */
    public void requestData(Context context, int page, int id, final IBaseModel iBaseModel) {
        Map<String, String> map = new HashMap<>();
        // goods_type and page_type are fixed at "3" and "2"; only the page and the category vary
        // per call. For example, page 2 of category 7 sends page_find "2" and category_id "7".
        map.put("goods_type", "3");
        map.put("page_find", String.valueOf(page));
        map.put("page_type", "2");
        map.put("category_id", String.valueOf(id));
        GsonResponseHandler<GoodsBean> responseHandler = new GsonResponseHandler<GoodsBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
                // Transport failures call error() too, matching the two failure branches in
                // onSuccess.
                iBaseModel.error();
            }

            @Override
            public void onSuccess(int statusCode, GoodsBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    GoodsBean.DataBean data = response.getData();
                    iBaseModel.success(data);
                } else if (statusCode == 200) {
                    // A refused page reports error too, so a load-more can end and step back.
                    ToastUtils.show("首页-商品列表" + response.getMsg());
                    iBaseModel.error();
                } else {
                    // A non-200 status shows the connection-failure resource rather than the
                    // body's msg.
                    ToastUtils.show(R.string.data_connect_failed);
                    iBaseModel.error();
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/goodsList", map, SystemUtil.getHeaderInfo(), responseHandler);
    }


    /**
     * Posts with no parameters and forwards the GetRewardBean data on success. A refusal shows msg
     * after a fixed prefix and calls nothing on iBaseModel.
     */
    public void getReward(Context context, final IBaseModel iBaseModel) {
        GsonResponseHandler<GetRewardBean> responseHandler = new GsonResponseHandler<GetRewardBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, GetRewardBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show("领取补贴奖励失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/getReward", null, SystemUtil.getHeaderInfo(), responseHandler);
    }
}
