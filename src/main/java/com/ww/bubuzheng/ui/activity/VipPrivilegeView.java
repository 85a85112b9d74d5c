package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.VipGoodsListBean;
import com.ww.bubuzheng.bean.VipPrivilegeBean;

/**
 * Callbacks the VIP privilege screen receives with results of its requests.
 */
public interface VipPrivilegeView {
    /**
     * 请求vip信息成功
     *
     * @param dataBean 返回的信息
     */
    void requestVipInfoSuccess(VipPrivilegeBean.DataBean dataBean);

    /**
     * vip商品列表请求失败
     */
    void requestVipListError();

    /**
     * vip商品列表请求成功
     *
     * @param dataBean 返回的数据
     */
    void requestVipListSuccess(VipGoodsListBean.DataBean dataBean);

    /**
     * 点击购买vip
     *
     * @param dataBean 数据
     * @param payType  支付方式
     */
    void toBuyVipSuccess(ToBuyVipBean.DataBean dataBean, int payType);
}
