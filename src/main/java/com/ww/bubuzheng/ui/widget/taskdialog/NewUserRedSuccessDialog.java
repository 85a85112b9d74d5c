/*
 * Shows the red-packet amount from the "red_money" argument, with an invite action and a close
 * link. Taps outside the dialog are ignored, so the user must choose one of the two actions. Both
 * actions notify the listener when one is set.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class NewUserRedSuccessDialog extends BaseDialog implements View.OnClickListener {

    public NewUserRedSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        setCanceledOnTouchOutside(false);
        Bundle arguments = getArguments();
        // getDouble returns 0.0 when the key is missing.
        double red_money = arguments.getDouble("red_money");

        TextView tv_red_package_money = (TextView) view.findViewById(R.id.tv_red_package_money);
        TextView tv_red_package_invite = (TextView) view.findViewById(R.id.tv_red_package_invite);
        TextView tv_newuser_close = (TextView) view.findViewById(R.id.tv_newuser_close);

        // A double is joined to the string in Java's default form, so 1.5 shows as "￥1.5" and 2.0
        // shows as "￥2.0".
        tv_red_package_money.setText("￥" + red_money);
        tv_newuser_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_newuser_close.setOnClickListener(this);
        tv_red_package_invite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing notifies the listener if there is one, and it always dismisses the dialog.
            case R.id.tv_newuser_close:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                }
                CloseDialog();
                break;
            case R.id.tv_red_package_invite:
                // The invite action dismisses the dialog only when a listener has received it.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_newuser_red_success;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
