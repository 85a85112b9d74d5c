/*
 * Fills one product tile with its picture, name, VIP price in power coins, a fixed "0元兑换>>"
 * caption, the regular and discounted coin prices, and a sold-out overlay. How the two prices are
 * shown depends on UserInfoUtils. Guests and new users see the regular price struck through next
 * to the discount, while other logged-in users see only the regular price.
 */
package com.ww.bubuzheng.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.List;

/**
 * 热门推荐
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean.GoodsListBean, GoodsAdapter.HotRecommendViewHolder> {


    public GoodsAdapter(int layoutResId, List<GoodsBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(HotRecommendViewHolder helper, GoodsBean.DataBean.GoodsListBean item) {

        item.getGoods_id();
        String photo_url = item.getPhoto_url();
        String name = item.getName();
        // The coin amounts are cast to int so they are shown as whole numbers, for example a VIP
        // price of 30 becomes " 30动力币".
        int exchange_power_coin = (int) item.getExchange_power_coin();
        int discount_power_coin = (int) item.getDiscount_power_coin();
        item.getExchange_num();
        int vip_exchange_power_coin = (int) item.getVip_exchange_power_coin();

        ImageView iv_goods = helper.getView(R.id.iv_goods);
        TextView tv_exchange_power_coin = helper.getView(R.id.tv_exchange_power_coin);

        ImageLoaderManager.loadImage(mContext, photo_url, iv_goods);

        helper.setText(R.id.tv_goods_title, name)
                .setText(R.id.tv_goods_vip_donglibi, " " + vip_exchange_power_coin + "动力币")
                .setText(R.id.tv_bottom_font, "0元兑换>>");
        // There are three cases: logged in and new, logged in and not new, and not logged in; the
        // first and last produce identical output.
        if (UserInfoUtils.isLogin()) {// 如果登录，设置当前用户的动力币
            if (UserInfoUtils.isNewUser()) {
                helper.setText(R.id.tv_exchange_power_coin, exchange_power_coin + "动力币")
                        .setText(R.id.tv_discount_power_coin, discount_power_coin + "动力币");
                tv_exchange_power_coin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            } else {
                helper.setText(R.id.tv_exchange_power_coin, exchange_power_coin + "动力币")
                        .setText(R.id.tv_discount_power_coin, "");
                // Only the strike-through bit is cleared. Tiles are recycled, so a view that
                // earlier showed a struck price would otherwise keep the line.
                tv_exchange_power_coin.setPaintFlags(tv_exchange_power_coin.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)); //取消设置的的划线
            }
        } else {
            helper.setText(R.id.tv_exchange_power_coin, exchange_power_coin + "动力币")
                    .setText(R.id.tv_discount_power_coin, discount_power_coin + "动力币");
            tv_exchange_power_coin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        }

        RelativeLayout rl_no_goods = helper.getView(R.id.rl_no_goods);
        // Stock is compared as the string "0", so the overlay appears only for that exact text;
        // any other value hides it.
        if (item.getStock_num().equals("0")) {  // 库存无的情况
            rl_no_goods.setVisibility(View.VISIBLE);
        } else {
            rl_no_goods.setVisibility(View.GONE);
        }
    }

    public class HotRecommendViewHolder extends BaseViewHolder {

        public HotRecommendViewHolder(View view) {
            super(view);
        }
    }
}
