/*
 * Shows the same argument-driven dialog as GeneralDialog, but inflated from
 * dialog_ont_line_general: title, HTML content, up to two labelled buttons, an underlined close
 * text and a native ad banner that starts hidden. onCreateView reads "type", "title", "content",
 * "btn1" and "btn2" and hides a button when its label is empty. A button click passes the view id
 * and a Bundle holding the stored type to the listener, then closes; the close text only closes.
 * The public helpers here do not check for null views, so they must run after onCreateView.
 */
package com.ww.bubuzheng.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 一个按钮可自定义样式的dialog
 */
public class GeneralOneLineBtnDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_general_title, tv_general_content, tv_general_btn1, tv_general_btn2, tv_general_close;

    private AdvertisementNativeBanner anb_native_banner;

    private String title, content, btn1, btn2;
    /**
     * Echoed back under "type" in the click Bundle, so the caller can tell which use of the dialog
     * was clicked.
     */
    private int type;
    private TTAdNative mTTAdNative;

    public GeneralOneLineBtnDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setCanceledOnTouchOutside(true);
        setGravity(POSTOPTION.CENTER);
        tv_general_title = v.findViewById(R.id.tv_general_title);
        tv_general_content = v.findViewById(R.id.tv_general_content);
        tv_general_btn1 = v.findViewById(R.id.tv_general_btn1);
        tv_general_btn2 = v.findViewById(R.id.tv_general_btn2);
        tv_general_close = v.findViewById(R.id.tv_general_close);
        anb_native_banner = v.findViewById(R.id.anb_native_banner);

        tv_general_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        title = bundle.getString("title");
        content = bundle.getString("content");
        // An absent btn1 or btn2 becomes "", which hides that button below; passing only btn1
        // leaves a single visible button.
        btn1 = bundle.getString("btn1", "");
        btn2 = bundle.getString("btn2", "");

        if (TextUtils.isEmpty(btn1)) {
            tv_general_btn1.setVisibility(View.GONE);
        } else {
            tv_general_btn1.setVisibility(View.VISIBLE);
            tv_general_btn1.clearAnimation();
            tv_general_btn1.setText(btn1);
            tv_general_btn1.setOnClickListener(this);
        }

        if (TextUtils.isEmpty(btn2)) {
            tv_general_btn2.setVisibility(View.GONE);
        } else {
            tv_general_btn2.setVisibility(View.VISIBLE);
            tv_general_btn2.clearAnimation();
            tv_general_btn2.setText(btn2);
            tv_general_btn2.setOnClickListener(this);
        }
        anb_native_banner.setVisibility(View.GONE);
        tv_general_title.setText(title);
        // content is rendered as HTML, so tags in the argument are interpreted rather than
        // printed.
        tv_general_content.setText(Html.fromHtml(content));

        tv_general_close.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_ont_line_general;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_general_btn1:
            case R.id.tv_general_btn2:
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    listener.OnItemClick(v.getId(), v, bundle);
                }
                // The dialog closes after a button click even when no listener is set.
                CloseDialog();
                break;
            case R.id.tv_general_close:
                CloseDialog();
                break;
            default:
                break;
        }
    }

    public void isShowCloseText(boolean isShow) {
        // This reads tv_general_close directly, so calling it before onCreateView throws
        // NullPointerException.
        if (isShow) {
            tv_general_close.setVisibility(View.VISIBLE);
        } else {
            tv_general_close.setVisibility(View.GONE);
        }
    }

    public void startBtn1Animation() {
        Animation mShakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
        // The animation is loaded fresh on each call and started at once on button 1; this needs
        // the view to exist already.
        tv_general_btn1.startAnimation(mShakeAnim);
    }

    public void showNativeBanner(Activity activity) {
        // After dismiss the banner field is null, so this must not be called on a dismissed
        // dialog.
        anb_native_banner.setVisibility(View.VISIBLE);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadNativeBannerAd(activity, mTTAdNative, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (anb_native_banner!=null){
            anb_native_banner.destroyView();
            anb_native_banner=null;
        }
    }

    public void setBtn2Background(int btn2Background) {
        // Takes a drawable resource id resolved through the dialog's context; it needs the view to
        // exist already.
        tv_general_btn2.setBackground(mContext.getResources().getDrawable(btn2Background));
    }
}
