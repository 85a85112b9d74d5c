/*
 * Binds leaderboard rows with an avatar, the rank number, the name, and the total value with its
 * unit. Colors mark VIP users and the top ranks, and both the VIP and rank colors are set on every
 * bind.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.InRankingBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class RankingUserAdapter extends BaseQuickAdapter<InRankingBean.DataBean.UserListBean,RankingUserAdapter.RankingUserViewHolder>{
    public RankingUserAdapter(int layoutResId,  List<InRankingBean.DataBean.UserListBean> userListBeans) {
        super(layoutResId, userListBeans);
    }

    @Override
    protected void convert(RankingUserViewHolder helper, InRankingBean.DataBean.UserListBean item) {
        ImageView iv = helper.getView(R.id.iv_img);
        ImageLoaderManager.loadImage(mContext,item.getFace_url(),iv);
        helper.setText(R.id.tv_ranking,String.valueOf(item.getRanking()))
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_value, Html.fromHtml("<font color='#FF5400'>" + item.getTotal_val()+ "</font>" +
                        item.getVal_unit()));


        // VIP rows show the badge and the vip_yellow name color. Other rows hide the badge and go
        // back to black_ranking, which clears the color left by a reused VIP row.
        if(item.isIs_vip()){
            helper.setVisible(R.id.iv_vip,true);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.vip_yellow));
        }else{
            helper.setVisible(R.id.iv_vip,false);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.black_ranking));
        }

        // Ranks 1 to 3 use tab_indicator_orange, so rank 3 is tinted and rank 4 is not; a rank of
        // 0 or below also passes this test.
        if(item.getRanking()<=3){
            helper.setTextColor(R.id.tv_ranking,mContext.getResources().getColor(R.color.tab_indicator_orange));
        }else{
            helper.setTextColor(R.id.tv_ranking,mContext.getResources().getColor(R.color.black_ranking));
        }
    }

    class RankingUserViewHolder extends BaseViewHolder {
        public RankingUserViewHolder(View view) {
            super(view);
        }
    }
}
