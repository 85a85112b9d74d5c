/*
 * Shows a fixed-size sign-up prompt built on AlertDialog, with a title, body text, an underlined
 * close link and two action buttons. onCreate inflates dialog_sign_up, turns off outside-touch
 * cancelling and calls initView, which wires clicks back to this class and sizes the window from
 * the display. Callers pass the three callbacks through the five-argument constructor and fill the
 * text with setContent once the dialog exists. Each click hands the dialog to the matching
 * callback, then dismisses it.
 */
package com.ww.bubuzheng.ui.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;

public class SignUpDialog extends AlertDialog implements View.OnClickListener {

    private Button btnDuihuan;

    private TextView tvDialogClose;

    private TextView tvBaomingDialogTitle;

    private TextView tvBaomingDialogContent;

    private OnCloseListener closeListener;

    private OnExchangeListener onExchangeListener;

    private OnGetStepListener onGetStepListener;

    private Button btn_get_step;

    /**
     * Kept for initView, which casts it to Activity to reach the window manager, so the dialog
     * must be built from an Activity context or initView throws ClassCastException.
     */
    private Context mContext;

    public SignUpDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public SignUpDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Only constructor that sets the callbacks; with the other constructors all three stay null
     * and onClick ignores every tap.
     */
    public SignUpDialog(@NonNull Context context, int themeResId, OnCloseListener listener,
                        OnExchangeListener onExchangeListener, OnGetStepListener onGetStepListener) {
        super(context, themeResId);
        mContext = context;
        this.closeListener = listener;
        this.onExchangeListener = onExchangeListener;
        this.onGetStepListener = onGetStepListener;
    }

    protected SignUpDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_up);
        // Outside touches no longer cancel, so the close link, the two buttons or the back key are
        // the ways out.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tvBaomingDialogTitle = (TextView) findViewById(R.id.tv_baoming_dialog_title);
        tvBaomingDialogContent = (TextView) findViewById(R.id.tv_baoming_dialog_content);
        tvDialogClose = (TextView) findViewById(R.id.tv_dialog_close);
        btnDuihuan = (Button) findViewById(R.id.btn_duihuan);
        btn_get_step = (Button) findViewById(R.id.btn_get_step);

        tvDialogClose.setOnClickListener(this);
        btnDuihuan.setOnClickListener(this);
        btn_get_step.setOnClickListener(this);

        tvDialogClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        Window dialogWindow = getWindow();
        WindowManager m = ((Activity)mContext).getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        // Width is 80% and height 37% of the default display, truncated to int: on a 1080 x 1920
        // display that gives 864 x 710 (1920 * 0.37 = 710.4).
        p.width = (int) (d.getWidth() * 0.8);
        p.height = (int) (d.getHeight() * 0.37);
        dialogWindow.setAttributes(p);
    }

    /**
     * The text views are only looked up in initView, so this works only after onCreate has run; an
     * earlier call meets null fields.
     */
    public void setContent(String title, String content) {
        tvBaomingDialogTitle.setText(title);
        tvBaomingDialogContent.setText(content);
    }

    public interface OnCloseListener {

        void onCloseListener(Dialog dialog);

    }

    public interface OnExchangeListener {

        void onExchangeListener(Dialog dialog);

    }

    public interface OnGetStepListener {

        void onGetStepListener(Dialog dialog);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_close:
                // Dismissal sits inside the null check, so without a close callback the link
                // leaves the dialog open; the two buttons below behave the same way.
                if (closeListener != null) {
                    closeListener.onCloseListener(this);
                    dismiss();
                }
                break;
            case R.id.btn_duihuan:
                if (onExchangeListener != null) {
                    onExchangeListener.onExchangeListener(this);
                    dismiss();
                }
                break;
            case R.id.btn_get_step:
                if (onGetStepListener != null) {
                    onGetStepListener.onGetStepListener(this);
                    dismiss();
                }
                break;
        }
    }

}
