/*
 * A BaseDialog telling the user a claim failed and asking them to grant permissions. onCreateView
 * fills the title, content and button texts, hides the banner, and sends both taps to onClick. A
 * grant tap passes the view id to the inherited listener, if one is set, before closing; a close
 * tap only closes. openBanner is a later, optional call that shows the banner and loads a native
 * banner ad into it; dismiss destroys and clears it.
 */
package com.ww.bubuzheng.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class OpenPermissionFailedDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_granted, tv_content, tv_title, tv_close;

    private TTAdNative mTTAdNative;

    private AdvertisementNativeBanner anb_native_banner;

    public OpenPermissionFailedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        tv_granted = v.findViewById(R.id.tv_granted);
        tv_content = v.findViewById(R.id.tv_content);
        tv_title = v.findViewById(R.id.tv_title);
        tv_close = v.findViewById(R.id.tv_close);
        anb_native_banner = v.findViewById(R.id.anb_native_banner);
        // The banner stays hidden unless openBanner is called.
        anb_native_banner.setVisibility(View.GONE);
        tv_title.setText("领取失败");
        tv_granted.setText("点击授权");
        tv_content.setText("因红包活动、兑换商品、提现要求，需要您授权系统权限");
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        tv_granted.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_open_permission_failed;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            CloseDialog();
        } else if (id == R.id.tv_granted) {
            // listener comes from BaseDialog; when it is null the grant tap only closes the
            // dialog.
            if (listener != null) {
                listener.OnItemClick(v.getId(), v, null);
            }
            CloseDialog();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the field after destroyView makes a repeated dismiss skip the banner.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }

    /**
     * Must be called after onCreateView has set anb_native_banner and before dismiss clears it, or
     * the field is null.
     */
    public void openBanner(Activity mActivity) {
        anb_native_banner.setVisibility(View.VISIBLE);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadNativeBannerAd(mActivity, mTTAdNative, 0, 0);
    }
}
