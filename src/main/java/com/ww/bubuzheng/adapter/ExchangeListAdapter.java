/*
 * Binds each exchangeable goods item. A row shows the photo, the name, the regular price as power
 * coins plus cash, the VIP price in the same form, the amount saved against the original price,
 * and a sold-out overlay when stock is zero.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.Utils;

import java.util.List;

public class ExchangeListAdapter extends BaseQuickAdapter<GoodsBean.DataBean.NewListBean, ExchangeListAdapter.ExchangeListViewHolder> {
    public ExchangeListAdapter(int layoutResId, @Nullable List<GoodsBean.DataBean.NewListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ExchangeListViewHolder helper, GoodsBean.DataBean.NewListBean item) {
        item.getGoods_id();
        item.getGoods_type();

        String photo_url = item.getPhoto_url();
        String name = item.getName();
        double price = item.getPrice();//原价

        item.getStock_num();
        item.getExchange_num();


        //普通用户兑换
        int exchange_power_coin = item.getExchange_power_coin();//需要扣除多少动力币
        double pay_price = item.getPay_price();//需要支付多少钱


        //vip会员用户兑换
        double vip_exchange_power_coin = item.getVip_exchange_power_coin();//vip需要扣除多少动力币
        double vip_pay_price = item.getVip_pay_price();//vip需要支付多少钱


        ImageView iv_goods = helper.getView(R.id.iv_goods);
        TextView tv_goods_vip_donglibi = helper.getView(R.id.tv_goods_vip_donglibi);

        ImageLoaderManager.loadImage(mContext, photo_url, iv_goods);

        // Prices are joined as raw numbers. exchange_power_coin is an int but
        // vip_exchange_power_coin is a double, so 500 coins and 9.9 yuan show as "500动力币+9.9元" for
        // regular users and " 500.0动力币+9.9元" for VIP. The saving is price minus pay_price passed
        // through Utils.format2Decimal: for price 59.9 and pay_price 9.9 the difference passed in
        // is about 50.
        helper.setText(R.id.tv_goods_title, name)
                .setText(R.id.tv_exchange_power_coin, (exchange_power_coin + "动力币+" + pay_price + "元"))
                .setText(R.id.tv_discount_power_coin, "")
                .setText(R.id.tv_goods_vip_donglibi, (" " + vip_exchange_power_coin + "动力币+" + vip_pay_price + "元"))
                .setText(R.id.tv_bottom_font, "已优惠" + (Utils.format2Decimal(price - pay_price)) + "元>>");

        RelativeLayout rl_no_goods = helper.getView(R.id.rl_no_goods);

        // stock_num is compared with equals against the string "0", so only that exact value shows
        // the overlay. Both branches set visibility, so recycled rows are cleared.
        if (item.getStock_num().equals("0")) {
            rl_no_goods.setVisibility(View.VISIBLE);
        } else {
            rl_no_goods.setVisibility(View.GONE);
        }
    }


    public class ExchangeListViewHolder extends BaseViewHolder {
        public ExchangeListViewHolder(View view) {
            super(view);
        }
    }
}
