/*
 * Shows a full-width check-in success dialog whose button and promo texts depend on
 * UserInfoUtils.isVipUser(), with a native express ad in a banner view. It reads no arguments. The
 * button notifies the listener and then closes; the underlined close text only closes. dismiss
 * destroys the banner once and clears the reference.
 */
package com.ww.bubuzheng.ui.widget.clockdialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.UserInfoUtils;

public class ClockInSuccessDialog extends BaseDialog implements View.OnClickListener {
    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public ClockInSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_clock_in_success;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView tv_clock_in_close = view.findViewById(R.id.tv_clock_in_close);
        Button btn_clock_in_invite = view.findViewById(R.id.btn_clock_in_invite);
        TextView tv_clock_in_fanbei = view.findViewById(R.id.tv_clock_in_fanbei);
        // VIP status is read once, when the content is created, and not refreshed while the dialog
        // is open.
        if (UserInfoUtils.isVipUser()) {
            btn_clock_in_invite.setText("点击去幸运转盘抽奖");
            // The colour resource's int value is inserted into the font tag as decimal text, and
            // only the second span is wrapped in it.
            tv_clock_in_fanbei.setText(Html.fromHtml("每天12次，" + "<font color='" + mContext.getResources().getColor(R.color.red_font) + "'>100%中红包</font>"));
        } else {
            btn_clock_in_invite.setText("点击享受每天红包翻倍");
            tv_clock_in_fanbei.setText(Html.fromHtml("每天得更多红包，邀请奖" + "<font color='" + mContext.getResources().getColor(R.color.red_font) + "'>50元</font>"));
        }
        //广告逻辑
        anb_native_banner = view.findViewById(R.id.anb_native_banner);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The cast means this dialog must be constructed with a MainActivity context.
        anb_native_banner.loadToutiaoExpressAd((MainActivity) mContext, mTTAdNative, 0, 0);
        tv_clock_in_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_clock_in_close.setOnClickListener(this);
        btn_clock_in_invite.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clock_in_invite:
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                    // Closing sits inside the listener check, so without a listener the button
                    // does nothing.
                    CloseDialog();
                }
                break;
            case R.id.tv_clock_in_close:
                CloseDialog();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check and reset make repeated dismiss calls destroy the banner only once.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
