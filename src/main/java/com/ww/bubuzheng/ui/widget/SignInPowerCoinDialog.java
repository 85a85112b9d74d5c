/*
 * Shows a centered sign-in reward dialog with the power coins earned and the days left until the
 * seven-day cash reward. A close link and a VIP upgrade button each hand the dialog to a
 * caller-supplied listener. Callers build it with the four-argument constructor, then show it so
 * onCreate inflates and binds the views. Only after that should they call setContent and, if
 * wanted, openBanner. dismiss tears down the ad banner, so those calls must come before
 * dismissing.
 */
package com.ww.bubuzheng.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.SignInBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.utils.UserInfoUtils;

public class SignInPowerCoinDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Set only by the four-argument constructor. onCreate, initView and setContent read it, and
     * initView casts it to Activity, so the dialog needs that constructor with an Activity
     * context.
     */
    private Context mContext;

    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_acquire_donglibi)
    TextView tvAcquireDonglibi;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_click_btn)
    TextView tvClickBtn;
    @BindView(R.id.iv_shou)
    ImageView ivShou;
    @BindView(R.id.anb_native_banner)
    AdvertisementNativeBanner anb_native_banner;

    private OnCloseListener onCloseListener;
    private OnUpgradeVipListener onUpgradeVipListener;

    protected SignInPowerCoinDialog(Context context) {
        super(context);
    }

    protected SignInPowerCoinDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignInPowerCoinDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SignInPowerCoinDialog(@NonNull Context context, int themeResId, OnCloseListener onCloseListener,
                                 OnUpgradeVipListener onUpgradeVipListener) {
        super(context, themeResId);
        this.mContext = context;
        this.onCloseListener = onCloseListener;
        this.onUpgradeVipListener = onUpgradeVipListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife binds against this inflated layout, so the view fields are filled only from
        // this point on; setContent and openBanner must not run before the dialog has been shown.
        View view = View.inflate(mContext, R.layout.dialog_sign_in_power_coin, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        Window dialogWindow = getWindow();
        WindowManager m = ((Activity) mContext).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        // The window spans the full display width and 80 percent of its height; a 1080 by 1920
        // display gives 1080 by 1536 pixels.
        p.width = d.getWidth() * 1; // 宽度设置为全屏
        p.height = (int) (d.getHeight() * 0.8);
        dialogWindow.setAttributes(p);

        // The banner stays hidden until openBanner makes it visible.
        anb_native_banner.setVisibility(View.GONE);
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        tvClickBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // The dialog closes only through its listener: with a null listener the tap does
                // nothing and the dialog stays open. The callback runs before dismiss, while the
                // views are still bound.
                if (onCloseListener != null) {
                    onCloseListener.onCloseListener(this);
                    dismiss();
                }
                break;
            case R.id.tv_click_btn:
                if (onUpgradeVipListener != null) {
                    onUpgradeVipListener.onUpgradeVipListener(this);
                    dismiss();
                }
                break;
        }
    }

    public void setContent(SignInBean.DataBean.SignInfoBean signInfoBean) {
        int dayNum = signInfoBean.getDay_num();
        int signPowerCoin = signInfoBean.getSign_power_coin();
        // Day 7 gets the completion message; otherwise the gap to seven is shown, so dayNum 3
        // gives 4 days left.
        if (dayNum == 7) {
            tvDays.setText("签到满7天请领现金");
        } else {
            tvDays.setText("还差" + (7 - dayNum) + "天领现金");
        }
        if (UserInfoUtils.isVipUser()) {
            tvClickBtn.setText("VIP已自动享受再翻倍权利");
            tvClickBtn.setTextColor(mContext.getResources().getColor(R.color.vip_red_font));
            // VIP users get a non-clickable label with the hand icon hidden; the else branch turns
            // both back on, since the same dialog may be filled again.
            tvClickBtn.setClickable(false);
            ivShou.setVisibility(View.GONE);
        } else {
            tvClickBtn.setClickable(true);
            tvClickBtn.setText("VIP签到动力币和红包翻倍");
            ivShou.setVisibility(View.VISIBLE);
        }
        String content = signPowerCoin + " 个";
        Spannable textSpan = new SpannableString(content);
        // indexOf("个") - 1 ends the span before the space, and span ends are exclusive, so only
        // the digits are enlarged to 50 dip and colored gold: for "25 个" the index is 3 and the
        // span covers 0 to 2, the text "25".
        textSpan.setSpan(new AbsoluteSizeSpan(50, true), 0, content.indexOf("个") - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.signin_golden_font)), 0, content.indexOf("个") - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAcquireDonglibi.setText(textSpan);
    }

    private TTAdNative mTTAdNative;

    public void openBanner(Activity activity) {
        anb_native_banner.setVisibility(View.VISIBLE);
        // A new native ad loader is created on each call and handed to the banner, which loads an
        // ad into it for the given activity.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadNativeBannerAd(activity, mTTAdNative, 0, 0);
    }

    @Override
    public void dismiss() {
        // The banner is destroyed once and the field nulled, so a second dismiss skips it and
        // openBanner can no longer be used on this dialog.
        super.dismiss();
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }

    /**
     * Listeners receive the dialog itself; onClick dismisses it right after the callback returns.
     */
    public interface OnCloseListener {
        void onCloseListener(Dialog dialog);
    }

    public interface OnUpgradeVipListener {
        void onUpgradeVipListener(Dialog dialog);
    }
}
