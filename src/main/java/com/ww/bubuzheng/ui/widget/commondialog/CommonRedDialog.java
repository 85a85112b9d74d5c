/*
 * Centered red-packet dialog that shows a title, an amount from the "content" argument next to a
 * fixed unit label, and button text from "button". The button forwards its click to the inherited
 * listener with no extra data. It closes the dialog only when a listener is set, while the
 * underlined close text always closes it.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 通用红包dialog
 */
public class CommonRedDialog extends BaseDialog implements View.OnClickListener {

    public CommonRedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        TextView tv_title_red = v.findViewById(R.id.tv_title_red);
        TextView tv_money_red = v.findViewById(R.id.tv_money_red);
        TextView tv_unit_red = v.findViewById(R.id.tv_unit_red);
        TextView tv_close_red = v.findViewById(R.id.tv_close_red);
        Button btn_red = v.findViewById(R.id.btn_red);

        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        String clickContent = bundle.getString("button");

        tv_title_red.setText(title);
        tv_money_red.setText(content);
        // Fixed unit label set in code rather than taken from the arguments.
        tv_unit_red.setText("现金");
        btn_red.setText(clickContent);

        tv_close_red.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close_red.setOnClickListener(this);
        btn_red.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common_red;
    }

    @Override
    protected int setPaddingWith() {
        // Padding value handed to the base dialog: 15 here, against 0 in the content-only dialogs.
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_red:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    // The close call sits inside the listener check, so with no listener attached,
                    // pressing the button leaves the dialog open and does nothing.
                    CloseDialog();
                }
                break;
            case R.id.tv_close_red:
                CloseDialog();
                break;
        }
    }
}
