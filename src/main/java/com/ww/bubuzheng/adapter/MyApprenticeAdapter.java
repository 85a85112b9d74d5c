/*
 * Binds the apprentice-earnings list, where each row shows the to avatar, the amount earned and
 * the time. The row picks one of two sentence layouts from whether to_to_face_url is present.
 * Without it, the row says the user became to_name's master and hides the toto views. With it, the
 * row starts from "我的徒弟", says to_name made to_to_name an apprentice, and shows the toto avatar
 * and text.
 */
package com.ww.bubuzheng.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.PupilInfoBean;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class MyApprenticeAdapter extends BaseQuickAdapter<PupilInfoBean.DataBean.UserListBean,MyApprenticeAdapter.MyApprenticeViewHolder> {

    public MyApprenticeAdapter(int layoutResId, List<PupilInfoBean.DataBean.UserListBean> userListBeans) {
        super(layoutResId, userListBeans);
    }

    @Override
    protected void convert(MyApprenticeViewHolder helper, PupilInfoBean.DataBean.UserListBean item) {

        int get_money = item.getGet_money();
        String create_time = item.getCreate_time();
        TextView tvTo = helper.getView(R.id.tv_to);
        TextView tvToto = helper.getView(R.id.tv_toto);
        String to_to_face_url = item.getTo_to_face_url();

        String to_name = item.getTo_name();
        ImageLoaderManager.loadImage(mContext,item.getTo_face_url(), (ImageView) helper.getView(R.id.to_img));

        // TextUtils.isEmpty is true for both null and "", so either one selects the single-person
        // layout.
        if (TextUtils.isEmpty(to_to_face_url)) {
            helper.setText(R.id.tv_my, "我成为");
            // Html.fromHtml draws only the name in the tag's font color, and the text after the
            // tag keeps the view's own color.
            tvTo.setText(Html.fromHtml("<font color='#F33A23'>" + to_name + "</font>的师傅"));

            // Hiding here and showing in the other branch resets the toto views on reused rows.
            helper.setVisible(R.id.toto_img, false);
            helper.setVisible(R.id.tv_toto, false);
        } else {
            helper.setText(R.id.tv_my, "我的徒弟");
            tvTo.setText(Html.fromHtml("<font color='#F33A23'>" + to_name + "</font>成为"));
            helper.setVisible(R.id.toto_img, true);
            helper.setVisible(R.id.tv_toto, true);
            tvToto.setText(Html.fromHtml("<font color='#F33A23'>" + item.getTo_to_name() + "</font>的师傅"));
            ImageLoaderManager.loadImage(mContext,to_to_face_url, (ImageView) helper.getView(R.id.toto_img));
        }

        // get_money is an int, so 5 shows as "+5元" with no decimals.
        helper.setText(R.id.tv_money, "+" + get_money + "元");
        helper.setText(R.id.tv_time, create_time);

    }

    static class MyApprenticeViewHolder extends BaseViewHolder {
        public MyApprenticeViewHolder(View view) {
            super(view);
        }
    }

}
