/*
 * Presents a centered sign-up dialog with a title, a body text and three actions (close, exchange,
 * get steps), each routed to its own callback interface. The callbacks can be supplied only
 * through the five-argument constructor. onCreate inflates the layout, blocks dismissal by outside
 * touches and calls initView, which finds the views, makes this class their click handler and
 * sizes the window from the display. setContent must be called after onCreate has run, since the
 * text views are looked up there.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;

public class SignUpDialog extends AlertDialog implements View.OnClickListener {
    /**
     * This context is kept to reach the Activity's WindowManager in initView, so it must be an
     * Activity.
     */
    private Context mContext;
    private TextView tvBaomingDialogTitle;
    private TextView tvBaomingDialogContent;
    private Button btnDuihuan;
    //添加点击事件回调接口
    private OnCloseListener closeListener;
    private OnExchangeListener onExchangeListener;
    private OnGetStepListener onGetStepListener;
    //关闭当前dialog
    private TextView tvDialogClose;
    private Button btn_get_step;

    /**
     * The first three constructors leave all three callbacks null, so with them every button tap
     * does nothing and the dialog stays open.
     */
    public SignUpDialog(Context context) {
        super(context);
        mContext = context;
    }

    public SignUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected SignUpDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public SignUpDialog(Context context, int themeResId, OnCloseListener closeListener, OnExchangeListener onExchangeListener, OnGetStepListener onGetStepListener) {
        super(context, themeResId);
        mContext = context;
        this.closeListener = closeListener;
        this.onExchangeListener = onExchangeListener;
        this.onGetStepListener = onGetStepListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_up);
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

        //下划线
        tvDialogClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The context is cast to Activity in the next step, which throws ClassCastException if the
        // dialog was built with any other context.
        Window window = getWindow();
        //获取窗口管理器
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        //获取当前窗口参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        //通过定义显示器像素对象来获取分辨率
        Display d = windowManager.getDefaultDisplay();
        //设置大小
        lp.width = (int) (d.getWidth() * 0.8);
        // Width is 80% and height 37% of the display, truncated to int: a 1080x1920 display gives
        // 864 by 710 pixels (1920 x 0.37 = 710.4).
        lp.height = (int) (d.getHeight() * 0.37);

        // Writing lp back through setAttributes is what applies the new gravity-centered size to
        // the window.
        window.setAttributes(lp);

    }

    /**
     * This fills the two text views found in initView; calling it before the dialog is created
     * leaves those fields null and throws NullPointerException.
     */
    public void setContent(String title,String content){
        tvBaomingDialogTitle.setText(title);
        tvBaomingDialogContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_close:
                // Each branch calls its callback with this dialog and then dismisses it, in that
                // order, so the callback can still use the open dialog; a null callback skips both
                // steps.
                if (this.closeListener != null) {
                    //响应点击时间，并传回当前的dialog
                    this.closeListener.onCloseListener(this);
                    this.dismiss();
                }
                break;
            case R.id.btn_duihuan:
                if (this.onExchangeListener != null) {
                    //响应点击时间，并传回当前的dialog
                    this.onExchangeListener.onExchangeListener(this);
                    this.dismiss();
                }
                break;
            case R.id.btn_get_step:
                if (this.onGetStepListener != null) {
                    //响应点击时间，并传回当前的dialog
                    this.onGetStepListener.onGetStepListener(this);
                    this.dismiss();
                }
                break;
        }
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
}
