/*
 * Shows the sign-in reward amount in a centred AlertDialog sized from the screen. It has an invite
 * button and an underlined close link, each forwarded to its own listener interface. ButterKnife
 * binds the views in onCreate, so setContent works only after the dialog has been created, for
 * example after show(). Outside taps do not cancel it.
 */
package com.ww.bubuzheng.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.SignInBean;

public class SignInMoneyDialog extends AlertDialog implements View.OnClickListener {
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_invite)
    Button btnInvite;

    private Context mContext;
    private OnCloseListener onCloseListener;
    private OnInviteFriendListener onInviteFriendListener;

    protected SignInMoneyDialog(Context context) {
        super(context);
    }

    protected SignInMoneyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected SignInMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor stores mContext and the two listeners. onCreate, initView and
     * setContent all read mContext, so the protected constructors leave it null.
     */
    public SignInMoneyDialog(Context context, int themeResId, OnCloseListener onCloseListener, OnInviteFriendListener onInviteFriendListener){
        super(context,themeResId);
        this.mContext = context;
        this.onCloseListener = onCloseListener;
        this.onInviteFriendListener = onInviteFriendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_sign_in_money, null);
        setContentView(view);
        // Binding has to follow setContentView because it looks up tv_close, tv_money and
        // btn_invite in the inflated view. initView then relies on those fields being set.
        ButterKnife.bind(this,view);

        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView(){
        Window dialogWindow = this.getWindow();
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException.
        WindowManager windowManager = ((Activity)mContext).getWindowManager();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // 获取屏幕宽、高用
        Display d = windowManager.getDefaultDisplay();
        // On a 1080×1920 display this gives 864 by 960 pixels; the int casts drop fractions.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕宽度80%
        lp.height = (int) (d.getHeight() * 0.5); // 设置高度
        dialogWindow.setAttributes(lp);

        //下划线
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnInvite.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_invite:
                // dismiss sits inside the null check, so with no invite listener the tap leaves
                // the dialog open. The close branch works the same way.
                if (onInviteFriendListener != null){
                    onInviteFriendListener.onInviteFriendListener(this);
                    this.dismiss();
                }
                break;
            case R.id.tv_close:
                if (onCloseListener != null){
                    onCloseListener.onCloseListener(this);
                    this.dismiss();
                }
                break;
        }
    }

    public interface OnCloseListener{
        void onCloseListener(Dialog dialog);
    }

    public interface OnInviteFriendListener{
        void onInviteFriendListener(Dialog dialog);
    }

    public void setContent(SignInBean.DataBean data){
        double money = data.getSign_info().getSign_money();
        // A sign money of 1.5 shows as the money_symbol string followed by "1.5". tvMoney stays
        // null until onCreate binds it.
        tvMoney.setText(mContext.getString(R.string.money_symbol) + money);
    }
}
