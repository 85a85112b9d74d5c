/*
 * Shows the amount won from a new-user red packet, with an invite action and a close link that are
 * both reported to the listener.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class NewUserRedSuccessDialog extends BaseDialog implements View.OnClickListener {
    public NewUserRedSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_newuser_red_success;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        // Bundle.getDouble gives 0.0 when the key is missing, and concatenation prints the double
        // in Java's default form, so 8.8 shows as ￥8.8 and 5 shows as ￥5.0.
        double red_money = getArguments().getDouble("red_money");
        TextView tv_red_package_money = (TextView) view.findViewById(R.id.tv_red_package_money);
        TextView tv_red_package_invite = (TextView) view.findViewById(R.id.tv_red_package_invite);
        TextView tv_newuser_close = (TextView) view.findViewById(R.id.tv_newuser_close);
        tv_red_package_money.setText("￥" + red_money);
        tv_newuser_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_newuser_close.setOnClickListener(this);
        tv_red_package_invite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_red_package_invite:
                // Invite closes the dialog only when a listener has received the click.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            // Close notifies the listener if there is one, but it always closes the dialog, even
            // when no listener is set.
            case R.id.tv_newuser_close:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                }
                CloseDialog();
                break;
        }
    }
}
