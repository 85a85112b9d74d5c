/*
 * Shows a centered dialog with the maximum withdrawable amount, taken from the "extract_money"
 * argument, along with an animated play button and a Toutiao express ad banner. onCreateView reads
 * the arguments and attaches the button animation. It then builds an ad loader from the shared
 * TTAdManagerHolder and hands that loader to the banner. A click on the play button is forwarded
 * to the base dialog's listener, while the close icon only closes. dismiss tears the banner down
 * once, so the ad view does not outlive the dialog.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.WithDrawMoneyActivity;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 提现最高可提金额
 */

public class ExtractMoneyDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_extract_money;
    private ImageView iv_extract_close;
    private Button btn_try_play;
    private AdvertisementNativeBanner anb_native_banner;

    private TTAdNative mTTAdNative;

    public ExtractMoneyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(POSTOPTION.CENTER);
        setCanceledOnTouchOutside(true);
        tv_extract_money = v.findViewById(R.id.tv_extract_money);
        iv_extract_close = v.findViewById(R.id.iv_extract_close);
        btn_try_play = v.findViewById(R.id.btn_try_play);
        anb_native_banner = v.findViewById(R.id.anb_native_banner);

        Animation mShakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.bubble_scale);
        btn_try_play.setAnimation(mShakeAnim);

        // Arguments must be set before the view is built; a value such as "58.5" is shown as
        // "58.5元".
        Bundle bundle = getArguments();
        String extractMoney = bundle.getString("extract_money");
        tv_extract_money.setText(extractMoney + "元");

        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);

        // The context must be a WithDrawMoneyActivity or this cast throws ClassCastException, so
        // the dialog can only be used from that screen.
        anb_native_banner.loadToutiaoExpressAd(((WithDrawMoneyActivity) mContext), mTTAdNative, 30, 30);

        iv_extract_close.setOnClickListener(this);
        btn_try_play.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_extract_money;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_extract_close:
                CloseDialog();
                break;
            case R.id.btn_try_play:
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
        // The field is nulled after destroyView so a second dismiss skips the teardown.
        super.dismiss();
        if (anb_native_banner!=null){
            anb_native_banner.destroyView();
            anb_native_banner=null;
        }
    }
}
