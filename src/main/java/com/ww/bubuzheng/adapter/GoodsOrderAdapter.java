/*
 * Renders one goods order row: picture, name, postage, the original price struck through, the
 * total, the price paid in coins and/or cash, the chosen style, and the order status with shipping
 * details. Both goods_type and status arrive as strings and are parsed with Integer.parseInt, so
 * each must be a decimal number or the bind throws NumberFormatException. The goods type decides
 * how the price is written, and the status decides whether the express block is shown.
 */
package com.ww.bubuzheng.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsOrderBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

/**
 * 商品订单
 */
public class GoodsOrderAdapter extends BaseQuickAdapter<GoodsOrderBean.DataBean.OrderListBean, GoodsOrderAdapter.GoodsOrderViewHolder> {

    public GoodsOrderAdapter(int layoutResId, List<GoodsOrderBean.DataBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GoodsOrderViewHolder helper, GoodsOrderBean.DataBean.OrderListBean item) {
        item.getGoods_id();
        String type = item.getGoods_type();
        String photo_url = item.getPhoto_url();
        String name = item.getName();
        item.getStep_num();
        String power_coin = item.getPower_coin();
        String price = item.getPrice();
        String pay_price = item.getPay_price();
        String logistics_cost = item.getLogistics_cost();
        String pay_amount = item.getPay_amount();
        String status = item.getStatus();
        String logistics_company = item.getLogistics_company();
        String logistics_number = item.getLogistics_number();

        ImageView iv_goods_pic = helper.getView(R.id.iv_goods_pic); // 图片
        TextView tv_goods_previous_price = helper.getView(R.id.tv_goods_previous_price); //原价
        RelativeLayout rl_express_info = helper.getView(R.id.rl_express_info); //快递信息

        ImageLoaderManager.loadImage(mContext,photo_url,iv_goods_pic);
        // Postage and total are prefixed with the money_symbol string resource, while the original
        // price uses the 元 suffix instead.
        helper.setText(R.id.tv_goods_name, name)
                .setText(R.id.tv_goods_postage, "邮费: "+mContext.getResources().getString(R.string.money_symbol)+logistics_cost)
                .setText(R.id.tv_goods_previous_price, "原价" + price + "元")
                .setText(R.id.tv_goods_total_price, "合计: "+ mContext.getResources().getString(R.string.money_symbol)+pay_amount);

        // setPaintFlags replaces the view's paint flags with only the strike-through flag, so the
        // original price is always crossed out.
        tv_goods_previous_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Type 3 shows coins plus cash, type 8 coins only and type 10 cash only. For types 3 and 8
        // the style line is written only when styles is non-empty, and other type values set
        // neither price nor style.
        switch (Integer.parseInt(type)) {
            case 3:
                helper.setText(R.id.tv_goods_money, power_coin + "动力币+" + pay_price + "元");
                if (!TextUtils.isEmpty(item.getStyles())) {
                    helper.setText(R.id.tv_style_show, "款式:"+item.getStyles());
                }
                break;
            case 8:
                helper.setText(R.id.tv_goods_money, power_coin + "动力币");
                if (!TextUtils.isEmpty(item.getStyles())) {
                    helper.setText(R.id.tv_style_show, "款式:"+item.getStyles());
                }
                break;
            case 10:
                helper.setText(R.id.tv_goods_money, pay_price + "元");
                // For type 10 the style and color parts are joined. For example, styles "A" with
                // empty sizes gives "款式:A ", and empty styles with sizes "红" gives a newline
                // followed by "颜色:红".
                helper.setText(R.id.tv_style_show, (TextUtils.isEmpty(item.getStyles()) ? "" : "款式:"+item.getStyles()) +
                        (TextUtils.isEmpty(item.getSizes()) ? " " : "\n颜色:"+item.getSizes()));
                break;
        }

        // Statuses 1 and 2 hide the express block; 3 and 4 show it and fill in the carrier and
        // tracking number.
        switch (Integer.parseInt(status)) {
            case 1: // 待支付
                helper.setText(R.id.tv_goods_status, "待支付");
                rl_express_info.setVisibility(View.GONE);
                break;
            case 2: // 待发货
                helper.setText(R.id.tv_goods_status, "待发货");
                rl_express_info.setVisibility(View.GONE);
                break;
            case 3: // 已发货
                helper.setText(R.id.tv_goods_status, "已发货");
                rl_express_info.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_goods_express_company, "快递公司: " + logistics_company);
                helper.setText(R.id.tv_express_num, "快递单号: " + logistics_number);
                break;
            case 4: // 已完成
                helper.setText(R.id.tv_goods_status, "已完成");
                rl_express_info.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_goods_express_company, "快递公司: " + logistics_company);
                helper.setText(R.id.tv_express_num, "快递单号: " + logistics_number);
                break;
        }

    }

    public class GoodsOrderViewHolder extends BaseViewHolder {

        public GoodsOrderViewHolder(View view) {
            super(view);
        }
    }
}
