/*
 * Binds goods-list entries to product cards with an image, a title, coin-plus-cash prices for
 * regular and VIP buyers, a saving line and a sold-out overlay. The view IDs and text formats
 * match the hot-recommend cards, but this bean returns the coin amounts and the stock in other
 * types.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.Utils;

import java.util.List;

public class MoneyGoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean.GoodsListBean,MoneyGoodsAdapter.MoneyGoodsViewHolder> {
    private int type;
    public MoneyGoodsAdapter(int layoutResId, List<GoodsBean.DataBean.GoodsListBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(MoneyGoodsViewHolder helper, GoodsBean.DataBean.GoodsListBean item) {
        String goods_id = item.getGoods_id();
        String name = item.getName();
        String photo_url = item.getPhoto_url();
        // The (int) casts mean each coin amount is shown with no fractional part.
        int exchange_power_coin = (int) item.getExchange_power_coin();
        int discount_power_coin = (int) item.getDiscount_power_coin();
        double price = item.getPrice();
        double pay_price = item.getPay_price();
        int vip_exchange_power_coin = (int) item.getVip_exchange_power_coin();
        double vip_pay_price = item.getVip_pay_price();
        int exchange_num = item.getExchange_num();
        //图片
        ImageView img = helper.getView(R.id.iv_goods) ;
        ImageLoaderManager.loadImage(mContext,photo_url,img);

        helper
                .setText(R.id.tv_goods_title,name)
                .setText(R.id.tv_exchange_power_coin,exchange_power_coin+"动力币+"+pay_price+"元")
                .setText(R.id.tv_discount_power_coin,"")
                .setText(R.id.tv_goods_vip_donglibi," "+vip_exchange_power_coin+"动力币+"+vip_pay_price+"元");
        // The saving is price minus pay_price run through Utils.format2Decimal and wrapped as
        // "已优惠…元>>"; for example, 59.0 and 9.0 give a difference of 50.0 before formatting.
        helper.setText(R.id.tv_bottom_font,"已优惠"+ Utils.format2Decimal(price - pay_price)+"元>>");

        RelativeLayout rl = helper.getView(R.id.rl_no_goods);
        //没有货
        if (item.getStock_num().equals("0")) {
            rl.setVisibility(View.VISIBLE);

        }else {
            rl.setVisibility(View.GONE);
        }

    }

    public class MoneyGoodsViewHolder extends BaseViewHolder {
        public MoneyGoodsViewHolder(View view) {
            super(view);
        }
    }
}
