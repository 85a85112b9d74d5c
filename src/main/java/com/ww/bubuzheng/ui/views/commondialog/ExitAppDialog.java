/*
 * Asks the user to confirm leaving the app while showing a native banner ad loaded through the
 * app's ad holder. Confirming reports to the listener and closes the dialog, while the other text
 * just closes it. Dismissal also destroys the banner field when it is set.
 */
package com.ww.bubuzheng.ui.views.commondialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.views.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

/**
 * 退出APP
 */

public class ExitAppDialog extends BaseDialog implements View.OnClickListener {


    private TTAdNative mTTAdNative;
    private UnifiedBannerView bv;
    private AdvertisementNativeBanner anb_native_banner;

    public ExitAppDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView tv_confirm_exit = (TextView) view.findViewById(R.id.tv_confirm_exit);
        TextView tv_continue_make_money = (TextView) view.findViewById(R.id.tv_continue_make_money);
        anb_native_banner = (AdvertisementNativeBanner) view.findViewById(R.id.anb_native_banner);

        // The ad loader is created from the dialog's context each time the view is built.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The context is cast to MainActivity, so this dialog can only be built with that activity
        // as its context, and any other context throws ClassCastException.
        anb_native_banner.loadNativeBannerAd((MainActivity) mContext, mTTAdNative, bv, 30, 30);

        tv_confirm_exit.setOnClickListener(this);
        tv_continue_make_money.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_exit:

                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                    CloseDialog();
                }

                break;
            case R.id.tv_continue_make_money:

                CloseDialog();

                break;
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first, then the banner is destroyed if the field holds one.
        super.dismiss();

        if (bv != null) {
            bv.destroy();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
