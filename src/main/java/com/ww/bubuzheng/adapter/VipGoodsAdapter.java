/*
 * Binds VIP goods entries to rows with image, name, member price, original price and discount, and
 * shows a sold-out panel when stock is zero. Every row gets the same free badge and buy label. The
 * two fields are reassigned on every bind, so they refer to the views of whichever row was bound
 * last.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.VipGoodsListBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class VipGoodsAdapter extends BaseQuickAdapter<VipGoodsListBean.DataBean.GoodsListBean, VipGoodsAdapter.VipGoodsViewHolder> {
    /**
     * Shared across all rows and overwritten in each convert call, so it only points at the
     * current row inside that call.
     */
    private ImageView ivGoods;
    private RelativeLayout rlNoGoods;
    public VipGoodsAdapter(int layoutResId, List<VipGoodsListBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VipGoodsViewHolder helper, VipGoodsListBean.DataBean.GoodsListBean item) {
        item.getGoods_id();
        String photo_url = item.getPhoto_url();
        String name = item.getName();
        String price = item.getPrice();
        int stock_num = item.getStock_num();
        String pay_price = item.getPay_price();
        String discount_rate = item.getDiscount_rate();

        ivGoods = helper.getView(R.id.iv_goods);
        rlNoGoods = helper.getView(R.id.rl_no_goods);
        ImageLoaderManager.loadImage(mContext,photo_url,ivGoods);

        helper.setVisible(R.id.iv_free,true);
        helper.setText(R.id.tv_bottom_font,"点击购买>");
        helper.setText(R.id.tv_goods_title,name);
        // Prices and discount are strings from the item with unit suffixes added, e.g. pay_price
        // 9.9 becomes 9.9元 and discount_rate 5 becomes 5折.
        helper.setText(R.id.tv_goods_vip_money,pay_price+"元");
        helper.setText(R.id.tv_goods_price,"原价"+price+"元");
        helper.setText(R.id.tv_goods_discount,discount_rate+"折");

        // Visibility is set in both branches so a recycled row that showed the sold-out panel
        // hides it again when stock is nonzero.
        if (stock_num == 0){
            rlNoGoods.setVisibility(View.VISIBLE);
        }else {
            rlNoGoods.setVisibility(View.GONE);
        }

    }
    public class VipGoodsViewHolder extends BaseViewHolder {

        public VipGoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
