/*
 * Shows the power coins that were won, together with a pulsing "watch video" button and an express
 * banner ad. onCreateView reads "power_coin", starts the button animation and begins loading the
 * ad. Tapping the button only notifies the listener. dismiss destroys the banner.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.os.Bundle;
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
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class LuckyRewardDialog extends BaseDialog implements View.OnClickListener {

    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;
    private TextView tv_reward_powercoin;
    private String power_coin;
    private UnifiedBannerView bv;

    public LuckyRewardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        Bundle arguments = getArguments();
        // power_coin is read as a String and shown as it is, with a "+" in front. For example,
        // "50" is shown as "+50".
        power_coin = arguments.getString("power_coin");

        tv_reward_powercoin = (TextView) view.findViewById(R.id.tv_reward_powercoin);
        Button btn_watch_video = (Button) view.findViewById(R.id.btn_watch_video);
        anb_native_banner = (AdvertisementNativeBanner) view.findViewById(R.id.anb_native_banner);

        tv_reward_powercoin.setText("+" + power_coin);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bubble_scale);
        // setAnimation attaches the bubble_scale animation to the button. The animation runs when
        // the button is drawn.
        btn_watch_video.setAnimation(animation);
        btn_watch_video.setOnClickListener(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The context must be a MainActivity. Any other host makes this cast throw
        // ClassCastException.
        anb_native_banner.loadToutiaoExpressAd((MainActivity) mContext, mTTAdNative, 30, 30);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button does not close the dialog, so the caller stays responsible for
            // dismissing it after the video.
            case R.id.btn_watch_video:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void dismiss() {
        // The banner is set to null after destroyView, so a repeated dismiss does not destroy it
        // twice.
        super.dismiss();
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_lucky_reward;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
