/*
 * Centered two-button dialog with title, content and two button labels from arguments, an optional
 * spacer height, and a native banner ad loaded during view creation. Both buttons pass their own
 * view id to the inherited listener, so the caller tells them apart by id. The first button then
 * closes the dialog, while the second leaves it open. The underlined close text closes it, and
 * dismiss destroys the banner once and clears the field.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MyBanksActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class CommonTwoButtonDialog extends BaseDialog implements View.OnClickListener {

    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public CommonTwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        TextView tv_dialog_title = v.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = v.findViewById(R.id.tv_dialog_content);
        TextView tv_btn1 = v.findViewById(R.id.tv_btn1);
        TextView tv_btn2 = v.findViewById(R.id.tv_btn2);
        TextView tv_close = v.findViewById(R.id.tv_close);
        View view_height = v.findViewById(R.id.view_height);

        Bundle bundle = getArguments();
        String common_title = bundle.getString("common_title");
        String common_content = bundle.getString("common_content");
        String common_button1 = bundle.getString("common_button1");
        String common_button2 = bundle.getString("common_button2");

        anb_native_banner = v.findViewById(R.id.anb_native_banner);
        // -1 marks an absent height. A value of 0 or more overwrites the spacer's layout height in
        // pixels; for example, 0 removes its space.
        int height = bundle.getInt("view_height",-1);
        if(height >= 0) {
            // The cast assumes the spacer's parent in dialog_two_button_common is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_height.getLayoutParams();
            params.height = height;
            view_height.setLayoutParams(params);
        }

        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The cast ties this dialog to a MyBanksActivity context; any other Context throws
        // ClassCastException here.
        anb_native_banner.loadNativeBannerAd((MyBanksActivity)mContext, mTTAdNative,0,0);

        tv_dialog_title.setText(common_title);
        tv_dialog_content.setText(common_content);
        tv_btn1.setText(common_button1);
        tv_btn2.setText(common_button2);

        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        tv_btn1.setOnClickListener(this);
        tv_btn2.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_two_button_common;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn1:
                if (listener != null) {
                    listener.OnItemClick(v.getId(),v,null);
                }
                CloseDialog();
                break;
            case R.id.tv_btn2:
                if (listener != null) {
                    listener.OnItemClick(v.getId(),v,null);
                }
                // No close here, so the caller decides whether the dialog stays open after the
                // second button.
                break;
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The null check plus the reset keeps destroyView from running twice if dismiss is called
        // again.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }

}
