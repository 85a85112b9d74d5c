/*
 * Centered dialog whose title, content and button text come from arguments, with an optional
 * spacer height, a scale animation on the action button, and an express ad loaded into the banner.
 * The action button only forwards its click to the inherited listener and leaves the dialog open,
 * so the caller decides when to close it. The underlined close text closes it. The dismiss
 * override tears down the banner after the base dismissal.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class ClockListCommonDialog extends BaseDialog implements View.OnClickListener {

    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public ClockListCommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        TextView tv_dialog_title = v.findViewById(R.id.tv_dialog_clock_title);
        TextView tv_dialog_content = v.findViewById(R.id.tv_dialog_clock_content);
        TextView tv_btn = v.findViewById(R.id.tv_clock_btn);
        TextView tv_close = v.findViewById(R.id.tv_clock_close);
        View view_height = v.findViewById(R.id.view_height);

        Bundle bundle = getArguments();
        String common_title = bundle.getString("common_title");
        String common_content = bundle.getString("common_content");
        String common_button = bundle.getString("common_button");
        // -1 marks the height as not supplied. Any value of 0 or more is written straight into the
        // spacer's layout height in pixels: for example, 0 collapses it and 40 makes it 40 pixels
        // tall.
        int height = bundle.getInt("view_height",-1);
        if(height >= 0) {
            // The cast assumes the spacer's parent in dialog_clock_common is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_height.getLayoutParams();
            params.height = height;
            view_height.setLayoutParams(params);
        }
        // Cancels any animation already on the button before the scale animation is started on it.
        tv_btn.clearAnimation();
        tv_btn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scaleanim));

        anb_native_banner = v.findViewById(R.id.anb_native_banner);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // Requires a MainActivity context; any other Context type throws ClassCastException here.
        anb_native_banner.loadToutiaoExpressAd((MainActivity)mContext, mTTAdNative,0,0);

        tv_dialog_title.setText(common_title);
        tv_dialog_content.setText(common_content);
        tv_btn.setText(common_button);

        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_clock_common;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clock_btn:
                if (listener != null) {
                    listener.OnItemClick(v.getId(),v,null);
                }
                // No close here, so the dialog stays open after the action button is pressed.
                break;
            case R.id.tv_clock_close:
                CloseDialog();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The field is cleared after the first teardown, so a second dismiss skips destroyView.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
