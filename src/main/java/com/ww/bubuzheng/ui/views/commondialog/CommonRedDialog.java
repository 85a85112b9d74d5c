/*
 * Shows a reward prompt whose title, amount and button label come from the argument Bundle, with a
 * fixed unit label beside the amount. The button reports its click to the listener, and the
 * underlined close link dismisses the dialog.
 */
package com.ww.bubuzheng.ui.views.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

/**
 * 公共领取红包弹窗
 */

public class CommonRedDialog extends BaseDialog implements View.OnClickListener {
    public CommonRedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView title = (TextView) view.findViewById(R.id.tv_title_red);
        TextView money = (TextView) view.findViewById(R.id.tv_money_red);
        TextView unit = (TextView) view.findViewById(R.id.tv_unit_red);
        TextView close = (TextView) view.findViewById(R.id.tv_close_red);
        Button btn = (Button) view.findViewById(R.id.btn_red);

        Bundle mBundle = getArguments();
        String title_str = mBundle.getString("title");
        // The amount is read from the content key, not from a money key.
        String money_str = mBundle.getString("content");
        String btn_str = mBundle.getString("button");

        title.setText(title_str);
        money.setText(money_str);
        // The unit text is fixed here rather than taken from the arguments.
        unit.setText("现金");
        btn.setText(btn_str);

        // setPaintFlags replaces the existing flags, so underline becomes the only paint flag on
        // the close text.
        close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        close.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close_red:

                CloseDialog();

                break;
            case R.id.btn_red:

                // Closing happens only when a listener is set, so without one the button leaves
                // the dialog open.
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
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
