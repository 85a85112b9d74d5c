/*
 * Displays a centered popup with a title, an amount and a button, all taken as strings from the
 * arguments. Both the close icon and the button report their click to the listener inherited from
 * BaseDialog.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class WithDrawableDialog extends BaseDialog implements View.OnClickListener {

    public WithDrawableDialog(Context context) {
        super(context);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_withdrawable;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        ImageView iv_withdrawable_close = view.findViewById(R.id.iv_withdrawable_close);
        TextView tv_withdrawable_title = view.findViewById(R.id.tv_withdrawable_title);
        TextView tv_withdrawable_money = view.findViewById(R.id.tv_withdrawable_money);
        TextView tv_withdrawable_button = view.findViewById(R.id.tv_withdrawable_button);

        // Values are read with getString, so callers must store title, money and button as
        // strings, and the arguments bundle must already be set.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String money = bundle.getString("money");
        String button = bundle.getString("button");

        tv_withdrawable_title.setText(title);
        tv_withdrawable_money.setText(money);
        tv_withdrawable_button.setText(button);

        iv_withdrawable_close.setOnClickListener(this);
        tv_withdrawable_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_withdrawable_close:
                // Closing notifies the listener, if any, and then always dismisses.
                if (listener != null){
                    listener.OnItemClick(v.getId(), v, null);
                }
                CloseDialog();
                break;
            case R.id.tv_withdrawable_button:
                // Unlike the close icon, the button dismisses only when a listener exists; without
                // one the dialog stays open.
                if (listener != null){
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }
    }
}
