/*
 * Lists group members as avatar, name and a role badge, and can turn the final row into a "more"
 * entry. Whether it does is controlled by setHasMore, whose value is read on each bind, so a new
 * value only affects rows bound after it is set.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.GroupFriendBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

/**
 * 群成员
 */
public class GroupFriendAdapter extends BaseQuickAdapter<GroupFriendBean.DataBean.UserListBean, GroupFriendAdapter.GroupFriendViewHolder> {

    private int hasMore;

    public GroupFriendAdapter(int layoutResId, List<GroupFriendBean.DataBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GroupFriendViewHolder helper, GroupFriendBean.DataBean.UserListBean item) {
        ImageView iv_user_img = helper.getView(R.id.iv_user_img);//用户头像
        ImageLoaderManager.loadImage(mContext, item.getFace_url(), iv_user_img);
        ImageView iv_user_identity = helper.getView(R.id.iv_user_identity);// 用户群身份 群主，vip
        RelativeLayout rl_more = helper.getView(R.id.rl_more); //更多显示
        // With hasMore equal to 1 and, say, 10 items, position 9 shows the more entry instead of
        // that member. Its taps go to the adapter's child click listener through
        // addOnClickListener.
        if (hasMore == 1 && helper.getAdapterPosition() == mData.size() - 1) { //超过群里数量
            rl_more.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.rl_more);// 添加点击事件监听
        } else {
            rl_more.setVisibility(View.GONE);
            // The owner badge takes precedence over the VIP badge; with neither, the drawable is
            // cleared so a recycled row drops its old badge.
            if (item.isIs_owner()) {
                iv_user_identity.setImageResource(R.mipmap.group_friend_qunzhu);  //群主
            } else if (item.isIs_vip()) {
                iv_user_identity.setImageResource(R.mipmap.group_friend_vip);     //VIP
            } else {
                iv_user_identity.setImageDrawable(null);
            }
            helper.setText(R.id.tv_user_name, item.getName());  //用户名称
        }
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }


    class GroupFriendViewHolder extends BaseViewHolder {
        public GroupFriendViewHolder(View view) {
            super(view);
        }
    }


}
