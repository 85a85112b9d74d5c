/*
 * Lists exchange orders for a goods item: buyer avatar, name, order time, and a line saying what
 * the buyer redeemed, with the goods name colored.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GoodsDetailBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class DuiHuanRecordAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.OrderListBean, DuiHuanRecordAdapter.DuiHuanRecordViewHolder> {
    public DuiHuanRecordAdapter(int layoutResId, @Nullable List<GoodsDetailBean.DataBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(DuiHuanRecordViewHolder helper, GoodsDetailBean.DataBean.OrderListBean item) {

        ImageView iv_touxiang = helper.getView(R.id.iv_duihuan_touxiang);
        ImageLoaderManager.loadImage(mContext, item.getFace_url(), iv_touxiang);
        // The font color attribute is built from the int value getColor returns for
        // blue_rectangle. Html.fromHtml turns the markup into styled text, so only the goods name
        // after "兑换了" (redeemed) is wrapped in that font tag.
        helper.setText(R.id.tv_duihuan_name, item.getName())
                .setText(R.id.tv_duihuan_content, Html.fromHtml("兑换了<font color='" + mContext.getResources().getColor(R.color.blue_rectangle) + "'>" + item.getGoodsName() + "</font>"))
                .setText(R.id.tv_duihuan_time, item.getOrder_time());
    }

    public class DuiHuanRecordViewHolder extends BaseViewHolder {
        public DuiHuanRecordViewHolder(View view) {
            super(view);
        }
    }
}
