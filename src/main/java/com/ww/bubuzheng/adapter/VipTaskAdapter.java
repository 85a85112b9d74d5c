/*
 * Binds VIP task entries to rows using the same view ids as the daily-task rows, but always in one
 * fixed state: claim and reward views hidden, finish button shown, coin icon hidden. Only the
 * image, title and description change per item, and the description is drawn in
 * step_record_red_font.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class VipTaskAdapter extends BaseQuickAdapter<NewTaskBean.DataBean.NewListBean, VipTaskAdapter.VipTaskViewHolder> {

    public VipTaskAdapter(int layoutResId, List<NewTaskBean.DataBean.NewListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VipTaskViewHolder helper, NewTaskBean.DataBean.NewListBean item) {
        item.getType();
        String pic_url = item.getPic_url();
        String title = item.getTitle();
        String desc = item.getDesc();

        TextView tvClickLingqu = helper.getView(R.id.tv_click_lingqu);
        TextView tvToFinish = helper.getView(R.id.tv_to_finish);
        TextView tvReward = helper.getView(R.id.tv_reward);
        TextView tvIntr = helper.getView(R.id.tv_intr);

        // These visibilities are set on every bind regardless of the item's fields, so every row
        // looks the same apart from its content.
        tvClickLingqu.setVisibility(View.GONE);
        tvReward.setVisibility(View.GONE);
        tvToFinish.setVisibility(View.VISIBLE);

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoaderManager.loadImage(mContext, pic_url, ivImg);
        tvIntr.setText(desc);
        tvIntr.setTextColor(mContext.getResources().getColor(R.color.step_record_red_font));
        helper.setText(R.id.tv_title, title);

        // The coin icon is hidden on every row, and no reward money text is set here.
        helper.setVisible(R.id.iv_coin_reward, false);

    }

    public class VipTaskViewHolder extends BaseViewHolder {
        public VipTaskViewHolder(View itemView) {
            super(itemView);
        }
    }
}
