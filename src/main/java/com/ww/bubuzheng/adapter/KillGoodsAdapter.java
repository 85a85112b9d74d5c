/*
 * Binds flash-sale goods to rows with an image, a title, a coins-plus-cash price and the original
 * price drawn crossed out. Each bind sets all three texts and the paint flags again, so reused
 * rows show the new item's values.
 */
package com.ww.bubuzheng.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.KillListBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class KillGoodsAdapter extends BaseQuickAdapter<KillListBean.DataBean.GoodsListBean,KillGoodsAdapter.KillGoodsViewHolder> {

    public KillGoodsAdapter(int layoutResId, List<KillListBean.DataBean.GoodsListBean> goodsListBeans) {
        super(layoutResId, goodsListBeans);
    }

    @Override
    protected void convert(KillGoodsViewHolder helper, KillListBean.DataBean.GoodsListBean item) {
        int goods_id = item.getGoods_id();
        String photo_url = item.getPhoto_url();
        String name = item.getName();
        int exchange_power_coin = item.getExchange_power_coin();
        int discount_power_coin = item.getDiscount_power_coin();
        double pay_price = item.getPay_price();
        double price = item.getPrice();

        ImageView img = helper.getView(R.id.iv_kill_goods_img);
        ImageLoaderManager.loadImage(mContext,photo_url,img);

        // With 300 coins and 5.0 yuan, the money line reads "300动力币+5.0元", and a price of 59.0
        // gives "原价59.0元".
        helper.setText(R.id.tv_kill_goods_title,name)
                .setText(R.id.tv_kill_goods_money,exchange_power_coin+"动力币+"+pay_price+"元")
                .setText(R.id.tv_kill_goods_price,"原价"+price+"元")
                ;

        // setPaintFlags replaces the view's whole flag set with the strike-through flag, so the
        // original-price text is always drawn crossed out.
        TextView textView = helper.getView(R.id.tv_kill_goods_price);
        textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


    public class KillGoodsViewHolder extends BaseViewHolder {
        public KillGoodsViewHolder(View view) {
            super(view);
        }
    }
}
