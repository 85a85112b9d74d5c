/*
 * Fills one row per user in a red-packet result list with avatar, name, creation time and amount.
 * The amount text is red_money followed by the 元 unit, so a value of 1.5 shows as 1.5元.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.RedResultBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class UserRedResultAdapter extends BaseQuickAdapter<RedResultBean.DataBean.UserListBean, UserRedResultAdapter.UserRedResultViewHolder> {


    public UserRedResultAdapter(int layoutResId, List<RedResultBean.DataBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(UserRedResultViewHolder helper, RedResultBean.DataBean.UserListBean item) {
        ImageView ivUserImg = helper.getView(R.id.iv_user_img);
        // The avatar is loaded through the app's image loader, given the adapter context and this
        // row's ImageView.
        ImageLoaderManager.loadImage(mContext, item.getFace_url(), ivUserImg);
        // setText returns the holder, so the three text fields are set in one chained call.
        helper.setText(R.id.tv_user_name, item.getName())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_get_reward, item.getRed_money() + "元");
    }
    class UserRedResultViewHolder extends BaseViewHolder {

        public UserRedResultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
