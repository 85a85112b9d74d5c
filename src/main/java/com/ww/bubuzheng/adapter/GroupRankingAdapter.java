/*
 * Shows one group per row in a ranking list: rank, avatar, name, address, owner, and the counts of
 * members and red packets. The list kind is fixed by the type passed to the constructor, which
 * only decides whether the identity icon is shown.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RankingBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

/**
 * 群排行榜单适配器
 */
public class GroupRankingAdapter extends BaseQuickAdapter<RankingBean.DataBean.GroupListBean, GroupRankingAdapter.GroupRankingViewHolder> {


    /**
     * A value of 1 shows the identity icon on every row, 2 hides it, and any other value leaves
     * its visibility untouched.
     */
    private int type;//1群粉丝榜、2红包发放榜

    public GroupRankingAdapter(int layoutResId, List<RankingBean.DataBean.GroupListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(GroupRankingViewHolder helper, RankingBean.DataBean.GroupListBean item) {

        ImageView imageView = helper.getView(R.id.iv_group_img);
        ImageLoaderManager.loadImage(mContext, item.getFace_url(), imageView);
        // Each count is drawn in red before its unit, so a sign_num of 25 reads 25人 with only 25
        // in red. If getRanking returns an int, concatenating it with "" keeps it from being read
        // as a string resource id.
        helper.setText(R.id.tv_ranking, "" + item.getRanking())
                .setText(R.id.tv_group_name, item.getName())
                .setText(R.id.tv_group_location, item.getAddress())
                .setText(R.id.tv_group_owner, item.getUser_name())
                .setText(R.id.tv_group_people, Html.fromHtml("<font color='#FF4F3A'>" + item.getSign_num() + "</font>" + "人"))
                .setText(R.id.tv_redpackage_num, Html.fromHtml("<font color='#FF4F3A'>" + item.getRed_num() + "</font>" + "个"));

        // The final row in the data hides its divider line, for example position 19 when there are
        // 20 groups.
        if (helper.getAdapterPosition() == mData.size()-1) {
            helper.setVisible(R.id.underline,false);
        }

        if (type == 1) {// 群粉丝榜
            helper.setVisible(R.id.iv_user_identity, true); // 显示vip标识
        } else if (type == 2) {// 发红包榜隐藏
            helper.setVisible(R.id.iv_user_identity, false); // 隐藏
        }
    }

    class GroupRankingViewHolder extends BaseViewHolder {
        public GroupRankingViewHolder(View view) {
            super(view);
        }
    }
}
