package com.ww.bubuzheng.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

/**
 * Shows one goods picture, passed under "picUrl" by GoodsDetailActivity's banner, over the whole
 * screen; a tap closes it. It has no presenter.
 */
public class GoodsDetailPicActivity extends BaseActivity {

    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_goods_detail_pic;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The opening screen must put the URL under this exact key.
        String picUrl = getBundle().getString("picUrl");
        ImageLoaderManager.loadImage(mContext, picUrl, ivGoodsPic);
        // The picture fills the screen, so a tap on it is the close control besides back.
        ivGoodsPic.setOnClickListener(v -> finish());
    }
}
