/*
 * Centered dialog that shows a title and content from the "title" and "content" arguments, with a
 * native banner ad loaded into anb_native_banner as soon as the view is built. The underlined
 * close text is the only control wired here, and it simply closes the dialog without calling any
 * listener.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MyBanksActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class BanksCommonContentDialog extends BaseDialog implements View.OnClickListener {

    private AdvertisementNativeBanner anb_native_banner;
    /**
     * Ad loader created for each built view from the shared TTAdManagerHolder and handed to the
     * banner.
     */
    private TTAdNative mTTAdNative;
    public BanksCommonContentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_content = v.findViewById(R.id.tv_content);
        TextView tv_close = v.findViewById(R.id.tv_close);

        anb_native_banner = v.findViewById(R.id.anb_native_banner);

        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String content = bundle.getString("content");

        tv_title.setText(title);
        tv_content.setText(content);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The cast means the dialog must be built with a MyBanksActivity as its context. Any other
        // Context throws ClassCastException here, before the close text is wired.
        anb_native_banner.loadNativeBannerAd((MyBanksActivity)mContext, mTTAdNative,0,0);

        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_banks_common_content;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            CloseDialog();
        }
    }
}
