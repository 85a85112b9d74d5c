/*
 * Single callback by which loaded VIP goods details reach the screen.
 */
package com.ww.bubuzheng.ui.activity.vipGoodsDetail;

import com.ww.bubuzheng.bean.VipGoodsDetailBean;

public interface VipGoodsDetailView {
    void getVipGoodsSuccess(VipGoodsDetailBean.DataBean data);

}
