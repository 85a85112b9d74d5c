/*
 * Reward dialog for a power-coin wheel result. It reads luck_value and type from the arguments,
 * loads a native banner ad, and shows either a pulsing reward button with the won amount (type 1)
 * or only a video prompt (type 2). The reward button notifies the listener unless
 * AppConfig.isAndroidReview is true. dismiss tears the banner down.
 */
package com.ww.bubuzheng.ui.widget.wheeldialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class WheelPowercoinDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvDonglibiNum, tv_close;
    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public WheelPowercoinDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_powercoin;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        Bundle arguments = getArguments();
        String luck_value = arguments.getString("luck_value");
        int type = arguments.getInt("type");

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tvDonglibiNum = (TextView) view.findViewById(R.id.tv_donglibi_num);
        Button btnRewardUp = (Button) view.findViewById(R.id.btn_reward_up);
        anb_native_banner = view.findViewById(R.id.anb_native_banner);
        // The ad loader is handed to the banner. The cast below requires the dialog's context to
        // be a LuckyWheelActivity, or it throws ClassCastException.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        //加载原生广告
        anb_native_banner.loadNativeBannerAd((LuckyWheelActivity) mContext, mTTAdNative, 15, 15);


        // When AppConfig.isAndroidReview is true the button reads 确定 and onClick skips the
        // listener, so the button only closes the dialog.
        if (AppConfig.isAndroidReview) {
            btnRewardUp.setText("确定");
        } else {
            btnRewardUp.setText("奖励翻倍");
        }
        // Any type other than 1 or 2 leaves the button in its layout state with no click listener.
        if (type == 1) {
            btnRewardUp.clearAnimation();
            btnRewardUp.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
            btnRewardUp.startAnimation(loadAnimation);
            btnRewardUp.setOnClickListener(this);

            tvDonglibiNum.setText("恭喜您获得动力币*" + luck_value);
        } else if (type == 2) {
            btnRewardUp.clearAnimation();
            btnRewardUp.setVisibility(View.GONE);
            tvDonglibiNum.setText("看视频再获得动力币*" + luck_value);
        }
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The dialog closes on this button even without a listener.
        if (viewId == R.id.btn_reward_up) {
            if (!AppConfig.isAndroidReview) {
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                }
            }
            CloseDialog();
        } else if (viewId == R.id.tv_close) {
            CloseDialog();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //销毁原生广告视图
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
