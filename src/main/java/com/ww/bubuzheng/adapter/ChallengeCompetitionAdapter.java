/*
 * Fills a leaderboard row for one user from a challenge result: rank, avatar, name, step count,
 * invite count and bonus amount. Ranks 1 to 3 show a medal image instead of the rank text, and
 * every other rank shows its number. Odd ranks get a tinted row background.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.SevenInfo;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class ChallengeCompetitionAdapter extends BaseQuickAdapter<SevenInfo.DataBean.UserListBean, ChallengeCompetitionAdapter.ChallengeCompetitionViewHolder> {
    public ChallengeCompetitionAdapter(int layoutResId, @Nullable List<SevenInfo.DataBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ChallengeCompetitionViewHolder helper, SevenInfo.DataBean.UserListBean item) {
        String bonus_money = item.getBonus_money();

        int ranking = item.getRanking();

        String face_url = item.getFace_url();

        String name = item.getName();

        String step_num = item.getStep_num();

        String invite_num = item.getInvite_num();


        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        ImageView iv_ranking = helper.getView(R.id.iv_ranking);

        LinearLayout ll_item = helper.getView(R.id.ll_item);

        // Visibility is reset to VISIBLE first because a recycled row may have hidden the image
        // for a rank above 3.
        iv_ranking.setVisibility(View.VISIBLE);
        if (ranking == 1) {
            iv_ranking.setImageResource(R.mipmap.ranking1);
            tv_ranking.setText("");
        } else if (ranking == 2) {
            iv_ranking.setImageResource(R.mipmap.ranking2);
            tv_ranking.setText("");
        } else if (ranking == 3) {
            iv_ranking.setImageResource(R.mipmap.ranking3);
            tv_ranking.setText("");
        } else {
            iv_ranking.setVisibility(View.GONE);
            tv_ranking.setText(String.valueOf(ranking));
        }

        // Ranks 1, 3, 5 and so on get the ranking_item_bg color; even ranks set no color here.
        if (ranking % 2 != 0) {
            ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.ranking_item_bg));
        }


        ImageView imageView = (ImageView) helper.getView(R.id.iv_user_img);
        ImageLoaderManager.loadImage(mContext, face_url, imageView);
        // Step count and bonus are shown as the strings the bean returns. The invite count gets a
        // "人" (people) suffix, so 3 shows as "3人".
        helper.setText(R.id.tv_user_info, name)
                .setText(R.id.tv_step_num, step_num)
                .setText(R.id.tv_invite_people, invite_num + "人")
                .setText(R.id.tv_bonus, bonus_money);
    }


    public class ChallengeCompetitionViewHolder extends BaseViewHolder {
        public ChallengeCompetitionViewHolder(View view) {
            super(view);
        }
    }
}
