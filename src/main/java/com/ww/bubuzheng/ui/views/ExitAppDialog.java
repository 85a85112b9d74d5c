/*
 * Shows a centered exit confirmation that reads no arguments. The confirm text reports its id to
 * the listener and closes, while the continue text only closes, so any exit handling is left to
 * the listener.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class ExitAppDialog extends BaseDialog implements View.OnClickListener {

    public ExitAppDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView tvConfirmExit = (TextView) view.findViewById(R.id.tv_confirm_exit);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue_make_money);

        tvConfirmExit.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_confirm_exit:

                // With no listener, confirming does nothing and the dialog stays open.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v,null);
                    CloseDialog();
                }

                break;

            case R.id.tv_continue_make_money:
                // Choosing to continue never involves the listener.
                CloseDialog();
                break;
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
