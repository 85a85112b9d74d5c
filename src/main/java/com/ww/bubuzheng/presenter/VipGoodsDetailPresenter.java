/*
 * Fetches one VIP product's details by goods_id through VipGoodsDetailModel and hands them to the
 * view.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.VipGoodsDetailBean;
import com.ww.bubuzheng.model.VipGoodsDetailModel;
import com.ww.bubuzheng.ui.activity.vipGoodsDetail.VipGoodsDetailView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class VipGoodsDetailPresenter extends BasePresenter<VipGoodsDetailView> {

    /**
     * Final, assigned once in the constructor.
     */
    private final VipGoodsDetailModel vipGoodsDetailModel;

    public VipGoodsDetailPresenter(Context mContext) {
        super(mContext);
        vipGoodsDetailModel = new VipGoodsDetailModel();
    }

    /**
     * 获取VIP商品信息
     */
    public void requestVipGoodsDetail(String goods_id) {
        // Calls getVipGoodsDetail on the model and getVipGoodsSuccess on the view. On failure
        // nothing reaches the view.
        vipGoodsDetailModel.getVipGoodsDetail(mContext, goods_id, new IBaseModel<VipGoodsDetailBean.DataBean>() {
            @Override
            public void success(VipGoodsDetailBean.DataBean data) {
                if (getView() != null) {
                    getView().getVipGoodsSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

}
