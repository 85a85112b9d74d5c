/*
 * Shows a centered withdrawal popup whose title and message come from the arguments, with only an
 * underlined close link active because the action button is hidden. An optional native ad banner
 * stays hidden until openBanner is called, and dismiss tears it down.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class WithDrawDialog extends BaseDialog implements View.OnClickListener{

    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;
    /**
     * Read from the arguments in onCreateView and kept for the dialog's lifetime.
     */
    private int withdrawType;

    public WithDrawDialog(Context context) {
        super(context);
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_withdraw;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        String button = bundle.getString("button");
        withdrawType = bundle.getInt("withdraw_type");

        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvDialogContent = view.findViewById(R.id.tv_dialog_content);
        TextView tvBtn = view.findViewById(R.id.tv_btn);
        TextView tv_close = view.findViewById(R.id.tv_close);

        anb_native_banner = view.findViewById(R.id.anb_native_banner);
        // Hidden here so no empty ad space shows unless openBanner loads one.
        anb_native_banner.setVisibility(View.GONE);

        tvDialogTitle.setText(title);
        tvDialogContent.setText(content);
        tvBtn.setText(button);
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The button text is still set above, but the button itself is hidden, leaving tv_close as
        // the only clickable control.
        tvBtn.setVisibility(View.GONE);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }

    /**
     * Must run after onCreateView has assigned the banner and before dismiss clears it; it reveals
     * the banner and loads an ad through a new TTAdNative from the shared TTAdManagerHolder.
     */
    public void openBanner(Activity mAtivity){
        anb_native_banner.setVisibility(View.VISIBLE);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadNativeBannerAd(mAtivity, mTTAdNative, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The field is nulled after destroyView so a repeated dismiss does not destroy the same
        // banner twice.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
