/*
 * Backs the VIP privilege screen with three independent requests through VipPrivilegeModel: the
 * user's VIP status, a purchase with a chosen payment method, and a page of VIP goods. Each result
 * goes to its own view method, and every callback first checks that a view is still attached.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.VipGoodsListBean;
import com.ww.bubuzheng.bean.VipPrivilegeBean;
import com.ww.bubuzheng.model.IToBuyVipModel;
import com.ww.bubuzheng.model.VipPrivilegeModel;
import com.ww.bubuzheng.ui.activity.VipPrivilegeView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class VipPrivilegePresenter extends BasePresenter<VipPrivilegeView> {

    /**
     * Shared by all three requests; created in the constructor.
     */
    private VipPrivilegeModel vipPrivilegeModel;

    public VipPrivilegePresenter(Context mContext) {
        super(mContext);
        vipPrivilegeModel = new VipPrivilegeModel();
    }

    /**
     * 请求vip状态
     */
    public void requestVipInfo() {
        // Failures loading the status are dropped; the view gets no call.
        vipPrivilegeModel.requestVipInfo(mContext, new IBaseModel<VipPrivilegeBean.DataBean>() {
            @Override
            public void success(VipPrivilegeBean.DataBean data) {
                if (getView() != null) {
                    getView().requestVipInfoSuccess(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }

    /**
     * 支付购买vip
     *
     * @param payWay 支付方式
     */
    public void toBuyVip(int payWay) {
        // The purchase callback has no error path, so the view hears only of success together with
        // the payWay value from the model.
        vipPrivilegeModel.toBuyVip(mContext, payWay, new IToBuyVipModel() {
            @Override
            public void success(ToBuyVipBean.DataBean data, int payWay) {
                if (getView() != null) {
                    getView().toBuyVipSuccess(data, payWay);
                }
            }
        });
    }

    /**
     * 获取vip商品列表
     */
    public void requestVipList(int page) {
        // page selects which page of goods the model requests. Unlike the status call, a failure
        // here is reported through requestVipListError.
        vipPrivilegeModel.getVipList(mContext, page, new IBaseModel<VipGoodsListBean.DataBean>() {
            @Override
            public void success(VipGoodsListBean.DataBean data) {
                if (getView() != null) {
                    getView().requestVipListSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().requestVipListError();
                }
            }

        });
    }


}
