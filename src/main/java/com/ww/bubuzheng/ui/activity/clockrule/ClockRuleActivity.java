/*
 * Shows a rule image whose address comes from the launching bundle under "rule_img", plus a back
 * button that closes the screen and a help button. The help button opens WebPageActivity with a
 * fixed address passed in its bundle under "url". The screen uses no presenter, and
 * createPresenter returns null.
 */
package com.ww.bubuzheng.ui.activity.clockrule;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class ClockRuleActivity extends BaseActivity {

    private String rule_img;
    @BindView(R.id.iv_clock_rule)
    ImageView ivClockRule;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> finish());
        ivKefu.setOnClickListener(v -> {
            onClickkefuBtn();
        });
    }


    public void onClickkefuBtn() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
        jumpToActivity(WebPageActivity.class, bundle);
    }


    private void initData() {
        // Null when the extra is missing; the value is passed to the image loader unchanged.
        rule_img = getBundle().getString("rule_img");
        ImageLoaderManager.loadImage(mContext, rule_img, ivClockRule);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_clock_rule;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests through a presenter.
        return null;
    }
}
