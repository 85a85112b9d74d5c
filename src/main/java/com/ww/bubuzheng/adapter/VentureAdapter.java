/*
 * Binds ranking entries to rows showing rank, name, avatar and key count suffixed with 把. The rank
 * colour depends on the item's rank, and the divider depends on the row's position in mData.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.BankRankingBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class VentureAdapter extends BaseQuickAdapter<BankRankingBean.DataBean.UserListBean, VentureAdapter.VentureViewHolder> {


    public VentureAdapter(int layoutResId, List<BankRankingBean.DataBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VentureViewHolder helper, BankRankingBean.DataBean.UserListBean item) {
        // Ranking is an int, so appending an empty string turns it into text for setText.
        helper.setText(R.id.tv_ranking, item.getRanking() + "")
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_keys, item.getTotal_key_num() + "把");
        // Ranks of 3 or less, such as 1, 2 or 3, use yellow_font, and rank 4 and above use
        // black_diaphaneity20. Both branches set the colour so a recycled row does not keep the
        // highlight.
        if (item.getRanking() <= 3) {
            helper.setTextColor(R.id.tv_ranking, mContext.getResources().getColor(R.color.yellow_font));
        } else {
            helper.setTextColor(R.id.tv_ranking, mContext.getResources().getColor(R.color.black_diaphaneity20));
        }
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoaderManager.loadImage(mContext, item.getFace_url(), ivImg);
        // Only the row whose adapter position equals the last index of mData hides bottom_line;
        // with 10 items that is position 9.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.bottom_line, false);
        } else {
            helper.setVisible(R.id.bottom_line, true);
        }
    }

    public class VentureViewHolder extends BaseViewHolder {

        public VentureViewHolder(View itemView) {
            super(itemView);
        }
    }
}
