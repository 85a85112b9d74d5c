/*
 * Centered single-action dialog whose title, content and button text come from arguments. An
 * optional spacer height adjusts the layout, and the banner stays hidden until openBanner is
 * called. The action button reports its click to the inherited listener, if set, and then closes
 * the dialog; the underlined close text just closes it. dismiss destroys the banner after the base
 * dismissal and clears the field, so the teardown happens once.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class CommonDialog extends BaseDialog implements View.OnClickListener {

    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        TextView tv_dialog_title = v.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = v.findViewById(R.id.tv_dialog_content);
        TextView tv_btn = v.findViewById(R.id.tv_btn);
        TextView tv_close = v.findViewById(R.id.tv_close);
        View view_height = v.findViewById(R.id.view_height);

        anb_native_banner = v.findViewById(R.id.anb_native_banner);

        // The banner is hidden here, and no ad is requested during view creation.
        anb_native_banner.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        String common_title = bundle.getString("common_title");
        String common_content = bundle.getString("common_content");
        String common_button = bundle.getString("common_button");
        // A missing key yields -1, and the spacer keeps its layout height. A value of 0 or more
        // replaces that height in pixels; for example, 0 collapses the spacer.
        int height = bundle.getInt("view_height",-1);
        if(height >= 0) {
            // The cast assumes the spacer's parent in dialog_common is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_height.getLayoutParams();
            params.height = height;
            view_height.setLayoutParams(params);
        }

        tv_dialog_title.setText(common_title);
        tv_dialog_content.setText(common_content);
        tv_btn.setText(common_button);

        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                if (listener != null) {
                    listener.OnItemClick(v.getId(),v,null);
                }
                // The listener is called before the dialog closes.
                CloseDialog();
                break;
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }

    /**
     * Must follow onCreateView, which sets anb_native_banner, and come before dismiss, which nulls
     * it. The activity passed in is the one the ad loads against.
     */
    public void openBanner(Activity activity) {
        anb_native_banner.setVisibility(View.VISIBLE);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadNativeBannerAd(activity, mTTAdNative,0,0);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
