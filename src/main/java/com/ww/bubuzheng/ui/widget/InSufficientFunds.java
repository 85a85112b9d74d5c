/*
 * Shows an alert dialog for insufficient funds, sized relative to the screen, with a single
 * confirm button. The public constructor takes an OnCloseListener. onCreate inflates the layout,
 * blocks dismissal by touching outside and sizes the window. A confirm click reports the dialog to
 * that listener before dismissing it.
 */
package com.ww.bubuzheng.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.bubuzheng.R;

public class InSufficientFunds  extends AlertDialog implements View.OnClickListener{

    /**
     * Kept so initView can reach the hosting Activity's WindowManager; the context must be an
     * Activity or that cast throws ClassCastException.
     */
    private Context mContext;

    protected InSufficientFunds(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    protected InSufficientFunds(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    protected InSufficientFunds(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }
    public InSufficientFunds(@NonNull Context context, int themeResId,OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insufficient_funds);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private OnCloseListener listener;
    public interface  OnCloseListener{
        void onClick(Dialog dialog);
    }


    private void initView() {
        Button btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.CENTER);
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        // On a 1080×1920 display the window becomes 864×576 pixels.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        lp.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                // With no listener, which is the case for the protected constructors, the button
                // does nothing and the dialog stays up.
                if (listener!=null){
                    listener.onClick(this);
                    dismiss();
                }
                break;
        }
    }
}
