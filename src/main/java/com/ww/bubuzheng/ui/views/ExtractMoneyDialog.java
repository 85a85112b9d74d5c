/*
 * A centred dialog that shows a withdrawal amount from its arguments, with a native banner ad, a
 * close icon and a try-play button. The try-play click is reported to the listener held by the
 * base dialog.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.WithDrawMoneyActivity;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

/**
 * 提现Dialog
 */
public class ExtractMoneyDialog extends BaseDialog implements View.OnClickListener{
    private TextView tv_extract_money;
    private ImageView iv_extract_close;
    private Button btn_try_play;
    private AdvertisementNativeBanner anb_native_banner;

    private UnifiedBannerView bv;
    private TTAdNative mTTAdNative;

    public ExtractMoneyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        tv_extract_money=view.findViewById(R.id.tv_extract_money);
        iv_extract_close=view.findViewById(R.id.iv_extract_close);
        btn_try_play=view.findViewById(R.id.btn_try_play);
        anb_native_banner=view.findViewById(R.id.anb_native_banner);
        //按钮动画
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.bubble_scale);
        btn_try_play.setAnimation(shake);

        // Reads extract_money as a string. Bundle.getString returns null for a missing key, which
        // would display as "null元".
        String extract=getArguments().getString("extract_money");
        tv_extract_money.setText(extract+"元");

        // The banner load casts mContext to WithDrawMoneyActivity, so the dialog must be shown
        // from that activity. The banner gets 30 dp margins on both sides, and bv is passed along
        // for the UnifiedBannerView fallback.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadNativeBannerAd((WithDrawMoneyActivity)mContext,mTTAdNative,bv,30,30);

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
        switch (v.getId()){
            case R.id.btn_try_play:
                // The dialog closes only after a listener has been told. Without a listener this
                // button does nothing, while the close icon always closes the dialog.
                if(listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
            case R.id.iv_extract_close:
                CloseDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Destroys any banner held in bv after the base dismissal has run.
        if (bv != null) {
            bv.destroy();
        }
    }
}
