/*
 * Binds each group in a group-list response to a row. A row shows the avatar, the name, a
 * signed-in/total count, an HTML-styled line with yesterday's red-packet count and distance, and a
 * join button whose look depends on whether the user has already joined. Taps on the button go
 * through BaseQuickAdapter's item-child-click mechanism, so the hosting screen handles them.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.AddListBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class AddGroupAdapter extends BaseQuickAdapter<AddListBean.DataBean.GroupListBean, AddGroupAdapter.AddGroupViewHolder> {

    public AddGroupAdapter(int layoutResId, @Nullable List<AddListBean.DataBean.GroupListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(AddGroupViewHolder helper, AddListBean.DataBean.GroupListBean item) {
        ImageView imageView = helper.getView(R.id.iv_group_img);
        ImageLoaderManager.loadImage(mContext, item.getFace_url(), imageView);
        Button btn_join_group_immediately = helper.getView(R.id.btn_join_group_immediately);
        // The count reads like " 12/50" for sign_num 12 and total_num 50. The button id is
        // registered for child clicks on every bind, whether or not the group is already joined.
        helper.setText(R.id.tv_group_name, item.getName())
                .setText(R.id.tv_group_num, " " + item.getSign_num() + "/" + item.getTotal_num())
                .setText(R.id.tv_group_detail, Html.fromHtml("昨日红包<font color='#FF5400'>" + item.getDay_red_num()
                        + "</font>个   " + item.getDistance()))
                .addOnClickListener(R.id.btn_join_group_immediately);


        // Both branches set the background and the label, so a recycled row never keeps the other
        // state: gray with "already joined", or orange gradient with "join now".
        if (item.isIs_add()) {
            btn_join_group_immediately.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_btn));
            btn_join_group_immediately.setText("已经加入");
        } else {
            btn_join_group_immediately.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_gradient_btn));
            btn_join_group_immediately.setText("立即加入");
        }
    }


    class AddGroupViewHolder extends BaseViewHolder {

        public AddGroupViewHolder(View view) {
            super(view);
        }
    }
}
