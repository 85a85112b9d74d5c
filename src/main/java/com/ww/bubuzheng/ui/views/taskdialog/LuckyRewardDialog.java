/*
 * Shows a reward dialog with the power-coin amount, a watch-video button that is reported to the
 * listener, and a native banner ad loaded through the ad SDK when the view is built. dismiss runs
 * the normal dismissal and then tears down the banner view held in bv.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.views.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class LuckyRewardDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_reward_powercoin;
    private String power_coin;
    private TTAdNative mTTAdNative;
    /**
     * Handed to loadNativeBannerAd and destroyed in dismiss when it is non-null.
     */
    private UnifiedBannerView bv;

    public LuckyRewardDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_lucky_reward;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        // The amount is shown as given after a plus sign, so "5" displays as +5.
        power_coin = getArguments().getString("power_coin");
        tv_reward_powercoin = (TextView) view.findViewById(R.id.tv_reward_powercoin);
        Button btn_watch_video = (Button) view.findViewById(R.id.btn_watch_video);
        AdvertisementNativeBanner anb_native_banner = (AdvertisementNativeBanner) view.findViewById(R.id.anb_native_banner);
        tv_reward_powercoin.setText("+" + power_coin);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bubble_scale);
        btn_watch_video.setAnimation(animation);
        btn_watch_video.setOnClickListener(this);
        // A new TTAdNative is created from TTAdManagerHolder.get() each time the view is built.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The cast requires mContext to be a MainActivity, because any other Context throws
        // ClassCastException here.
        anb_native_banner.loadNativeBannerAd((MainActivity) mContext, mTTAdNative, bv, 30, 30);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_watch_video:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleanup runs after super.dismiss, and only when a banner view exists.
        if (bv != null) {
            bv.destroy();
        }
    }
}
