/*
 * Centered red-packet win dialog for the lucky wheel. It shows luck_value after the currency
 * symbol, loads a native banner ad, forwards the invite click to the listener and destroys the
 * banner on dismiss.
 */
package com.ww.bubuzheng.ui.widget.wheeldialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class WheelRedPackageDialog extends BaseDialog implements View.OnClickListener {
    private Button btnInvite;
    private TextView tvMoney, tvClose;
    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public WheelRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_wheel_redpackage;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        Bundle arguments = getArguments();
        String luck_value = arguments.getString("luck_value");
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        btnInvite = (Button) view.findViewById(R.id.btn_invite);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The cast below requires the context to be a LuckyWheelActivity; any other context throws
        // ClassCastException.
        anb_native_banner = view.findViewById(R.id.anb_native_banner);
        //加载原生广告
        anb_native_banner.loadNativeBannerAd((LuckyWheelActivity) mContext, mTTAdNative, 15, 15);
        // luck_value is shown exactly as passed. If the key is absent, getString returns null and
        // the text ends in "null".
        tvMoney.setText(mContext.getString(R.string.money_symbol)+luck_value);
        tvClose.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Invite forwards its id with a null Bundle and closes only when a listener is set. Close
        // always dismisses.
        if (viewId == R.id.btn_invite) {
            if (listener != null) {
                listener.OnItemClick(v.getId(), v, null);
                CloseDialog();
            }
        } else if (viewId == R.id.tv_close) {
            CloseDialog();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //销毁原生广告视图
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
