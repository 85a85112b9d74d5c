/*
 * Shows one invitation image, whose URL arrives as the "img_url" intent extra, under a toolbar
 * with a back arrow. The screen makes no requests of its own, so createPresenter returns null.
 */
package com.ww.bubuzheng.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class FaceToFaceInviteActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_face_to_face_img)
    ImageView iv_face_to_face_img;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_face_to_face_invite;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();

        // A missing extra gives a null URL, which is passed straight to the image loader.
        String img_url = getIntent().getStringExtra("img_url");
        ImageLoaderManager.loadImage(mContext,img_url,iv_face_to_face_img);
    }

    private void initToolbar(){
        toolBar.setTitle("");
        tvTitle.setText("面对面邀请");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener((v -> {
            finish();
        }));
    }
}
