/*
 * Shows a centered cash red-packet dialog. The title, amount and button label come from the title,
 * content and button arguments, and the unit label is fixed to cash text. The close text only
 * closes, while the red button reports its id to the listener with no extra data and then closes.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class CommonRedDialog extends BaseDialog implements View.OnClickListener {

    public CommonRedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_red);
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money_red);
        TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit_red);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close_red);
        Button btnRed = (Button) view.findViewById(R.id.btn_red);

        Bundle bundle = getArguments();

        String title = bundle.getString("title");
        String content = bundle.getString("content");
        String button = bundle.getString("button");

        tvTitle.setText(title);
        // The "content" argument goes into the money field, not into a body text.
        tvMoney.setText(content);
        tvUnit.setText("现金");
        btnRed.setText(button);

        tvClose.setOnClickListener(this);
        btnRed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close_red:
                CloseDialog();
                break;
            case R.id.btn_red:
                // Closing happens inside the listener check, so with no listener the button has no
                // effect.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common_red;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
