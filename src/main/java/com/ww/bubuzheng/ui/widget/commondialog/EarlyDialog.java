/*
 * Shows a reminder with a title, reward text and VIP text from the arguments, plus a native ad
 * banner loaded while the view is built. Tapping outside does not dismiss it; only the underlined
 * close link does, through CloseDialog. dismiss is overridden to destroy the banner after the base
 * dismissal and to drop the reference, so a later dismiss skips the cleanup.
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
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 最早任务提醒
 */
public class EarlyDialog extends BaseDialog implements View.OnClickListener {


    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public EarlyDialog(Context context) {
        super(context);
    }




    @Override
    protected int setContentView() {
        return R.layout.dialog_early;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
        setCanceledOnTouchOutside(false);
        TextView tv_early_title = view.findViewById(R.id.tv_early_title);
        TextView tv_early_content = view.findViewById(R.id.tv_early_content);
        TextView tv_early_vip = view.findViewById(R.id.tv_early_vip);
        TextView tv_close = view.findViewById(R.id.tv_close);
        anb_native_banner = view.findViewById(R.id.anb_native_banner);
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String reward_content = bundle.getString("reward_content");
        String vip_content = bundle.getString("vip_content");

        //设置下划线
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // A new ad loader is created from the holder each time the view is built and handed to the
        // banner. The cast requires this dialog to be constructed with a MainActivity context, or
        // it throws ClassCastException.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadToutiaoExpressAd((MainActivity) mContext,mTTAdNative,0,0);

        tv_early_title.setText(title);
        tv_early_content.setText(reward_content);
        tv_early_vip.setText(vip_content);
        tv_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:        //关闭按钮
                CloseDialog();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check plus the reset makes the banner cleanup run once even if dismiss is
        // called again.
        if(anb_native_banner!=null){
            anb_native_banner.destroyView();
            anb_native_banner=null;
        }
    }
}
