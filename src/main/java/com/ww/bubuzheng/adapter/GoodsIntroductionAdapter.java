/*
 * Shows a product's introduction as a list of images. Each data item is an image URL, and convert
 * loads it into the row's single ImageView through ImageLoaderManager; there is no text or other
 * state.
 */
package com.ww.bubuzheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

import java.util.List;

/**
 * 商品详情介绍
 */
public class GoodsIntroductionAdapter extends BaseQuickAdapter<String, GoodsIntroductionAdapter.GoodsIntroductionViewHolder> {

    public GoodsIntroductionAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GoodsIntroductionViewHolder helper, String item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        // The URL string is passed on exactly as given, with no empty check here.
        ImageLoaderManager.loadImage(mContext, item, iv_img);
    }

    public class GoodsIntroductionViewHolder extends BaseViewHolder {
        public GoodsIntroductionViewHolder(View view) {
            super(view);
        }
    }
}
