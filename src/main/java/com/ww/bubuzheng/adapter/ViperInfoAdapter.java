/*
 * Binds a feed of VIP user activity entries, each showing a name, an avatar and a message chosen
 * by type. Type 1 uses fixed text. Types 2 and 3 build HTML that wraps the money symbol string and
 * type_value in a font tag coloured from red_font, and render it through Html.fromHtml.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.VipPrivilegeBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class ViperInfoAdapter extends BaseQuickAdapter<VipPrivilegeBean.DataBean.UserListBean, ViperInfoAdapter.ViperInfoViewHolder> {



    public ViperInfoAdapter(int layoutResId, List<VipPrivilegeBean.DataBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViperInfoViewHolder helper, VipPrivilegeBean.DataBean.UserListBean item) {
        int type = item.getType();
        double type_value = item.getType_value();
        String face_url = item.getFace_url();

        helper.setText(R.id.tv_viper_name,item.getName());
        ImageView ivViperImage = helper.getView(R.id.iv_viper_image);
        ImageLoaderManager.loadImage(mContext,face_url,ivViperImage);

        // Types outside 1 to 3 match no case and set no content text.
        switch (type) {
            case 1:
                helper.setText(R.id.tv_viper_content,"刚刚升级VIP");
                break;
            case 2:
                // type_value is a double, so it is concatenated in Java's double format, e.g. 12
                // becomes 12.0 and 2.5 stays 2.5. getColor returns an int, which goes into the
                // color attribute as a decimal number.
                String str_viper_money2 = "兑换两单得<font color='" + mContext.getResources().getColor(R.color.red_font) + "'>" + mContext.getResources().getString(R.string.money_symbol) + type_value  + "</font>现金";
                helper.setText(R.id.tv_viper_content, Html.fromHtml(str_viper_money2));
                break;
            case 3:
                // Same markup as type 2, with different leading text.
                String str_viper_money3 = "刚刚获得<font color='" + mContext.getResources().getColor(R.color.red_font) + "'>" + mContext.getResources().getString(R.string.money_symbol) + type_value  + "</font>现金";
                helper.setText(R.id.tv_viper_content, Html.fromHtml(str_viper_money3));
                break;
        }
    }
    public class ViperInfoViewHolder extends BaseViewHolder {

        public ViperInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
