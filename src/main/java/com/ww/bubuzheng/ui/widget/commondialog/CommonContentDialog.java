/*
 * Centered dialog that shows a title and content from arguments, with its banner hidden until the
 * caller opts in through openBanner. Only the underlined close text is wired, and it closes the
 * dialog. dismiss destroys the banner view and clears the field, so openBanner has to run after
 * the view is built and before dismissal.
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

public class CommonContentDialog extends BaseDialog implements View.OnClickListener {

    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public CommonContentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_content = v.findViewById(R.id.tv_content);
        TextView tv_close = v.findViewById(R.id.tv_close);

        anb_native_banner = v.findViewById(R.id.anb_native_banner);

        // The banner is hidden by default, so no ad space shows unless openBanner is called.
        anb_native_banner.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String content = bundle.getString("content");

        tv_title.setText(title);
        tv_content.setText(content);

        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common_content;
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

    /**
     * Makes the banner visible and loads a native banner ad against the given activity.
     * anb_native_banner is set only in onCreateView and nulled in dismiss, so this must be called
     * between those two.
     */
    public void openBanner(Activity activity) {
        anb_native_banner.setVisibility(View.VISIBLE);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadNativeBannerAd(activity, mTTAdNative,0,0);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The guard lets dismiss run more than once, or before the view was built, without
        // touching a null banner.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
