/*
 * Renders one downloadable-app reward: app name, power-coin reward and icon. It then passes the
 * claim flag, package name and app name to MyCustomDownAppView.updateData for that view to
 * display.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.DownRewardBean;
import com.ww.bubuzheng.ui.widget.MyCustomDownAppView;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

public class DownAppAapter extends BaseQuickAdapter<DownRewardBean.DataBean.AppListBean, DownAppAapter.DownAppAapterViewHolder> {
    public DownAppAapter(int layoutResId, @Nullable List<DownRewardBean.DataBean.AppListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(DownAppAapterViewHolder helper, DownRewardBean.DataBean.AppListBean item) {

        String package_name = item.getPackage_name();//应用包名
        boolean is_get = item.isIs_get();//是否领取
        String app_name = item.getApp_name();//应用名称

        // The newline splits the reward over two lines: a reward of 20 shows "20" with "动力币" on
        // the line below.
        helper.setText(R.id.tv_app_name, app_name)
                .setText(R.id.tv_app_down_powercoin, item.getPower_coin() + "\n动力币");


        ImageLoaderManager.loadImage(mContext, item.getImg_url(), (ImageView) helper.getView(R.id.iv_app_img));
        MyCustomDownAppView downAppView = helper.getView(R.id.my_down_app_view);
        // Called on every bind, so a recycled view is refreshed with this row's app instead of the
        // previous one.
        downAppView.updateData(is_get, package_name, app_name);
    }


    public class DownAppAapterViewHolder extends BaseViewHolder {
        public DownAppAapterViewHolder(View view) {
            super(view);
        }
    }
}
