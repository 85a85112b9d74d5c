/*
 * Binds hot-recommended goods to product cards with an image, a title, regular and VIP prices in
 * coins plus cash, a saving line and a sold-out overlay. Many getters are read into locals, but
 * only the photo, name, price fields and stock count reach the views.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsMoneyDetailBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.Utils;

import java.util.List;

public class HotRecommendAdapter extends BaseQuickAdapter<GoodsMoneyDetailBean.DataBean.HotRecommentListBean,HotRecommendAdapter.HotRecommendViewHolder> {

    public HotRecommendAdapter(int layoutResId, List<GoodsMoneyDetailBean.DataBean.HotRecommentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(HotRecommendViewHolder helper, GoodsMoneyDetailBean.DataBean.HotRecommentListBean item) {
        String goods_id = item.getGoods_id();
        String photo_url = item.getPhoto_url();
        String name = item.getName();
        int exchange_power_coin = item.getExchange_power_coin();
        double pay_price = item.getPay_price();
        int discount_power_coin = item.getDiscount_power_coin();
        int vip_exchange_power_coin = item.getVip_exchange_power_coin();
        double vip_pay_price = item.getVip_pay_price();
        double price = item.getPrice();
        int stock_num = item.getStock_num();
        int invite_num = item.getInvite_num();
        int exchange_num = item.getExchange_num();
        boolean is_new = item.isIs_new();

        //图片
        ImageView img = helper.getView(R.id.iv_goods) ;
        ImageLoaderManager.loadImage(mContext,photo_url,img);

        // Amounts are joined by string concatenation, so a double prints in Java's default form:
        // 500 coins and 9.9 yuan give "500动力币+9.9元", and 10 yuan shows as "10.0". The discount
        // view is always given empty text.
        helper
                .setText(R.id.tv_goods_title,name)
                .setText(R.id.tv_exchange_power_coin,exchange_power_coin+"动力币+"+
                        pay_price+"元")
                .setText(R.id.tv_discount_power_coin,"")
                .setText(R.id.tv_goods_vip_donglibi," "+
                        vip_exchange_power_coin+"动力币+"+
                        vip_pay_price+"元")
                .setText(R.id.tv_bottom_font,"已优惠"+Utils.format2Decimal(price - pay_price)+"元>>");

        RelativeLayout rl = helper.getView(R.id.rl_no_goods);
        // Only a stock of exactly 0 shows the overlay, and any other value hides it with GONE,
        // which also frees its space.
        if(stock_num==0){
            rl.setVisibility(View.VISIBLE);
        }else{
            rl.setVisibility(View.GONE);
        }


    }

    public class HotRecommendViewHolder extends BaseViewHolder {
        public HotRecommendViewHolder(View view) {
            super(view);
        }
    }
}
