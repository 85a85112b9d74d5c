/*
 * Shows an amount from the argument Bundle with a fixed symbol in front, plus an action button and
 * an underlined close link. The button reports its click to the listener.
 */
package com.ww.bubuzheng.ui.views.clockdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

/**
 * 炫耀弹窗
 */

public class ClockFlauntDialog extends BaseDialog implements View.OnClickListener {


    public ClockFlauntDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        Bundle mBundle = getArguments();
        // A missing key gives null, which the concatenation below shows as the text null.
        String money = mBundle.getString("money");

        TextView txt_money = (TextView) view.findViewById(R.id.tv_money);
        TextView txt_close = (TextView) view.findViewById(R.id.tv_close);
        Button btn_flaunt = (Button) view.findViewById(R.id.btn_flaunt);

        txt_money.setText("\uffe5" + money);

        txt_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        txt_close.setOnClickListener(this);
        btn_flaunt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_close:

                CloseDialog();

                break;
            case R.id.btn_flaunt:

                // Closing happens only inside this check, so with no listener a button click
                // leaves the dialog open.
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);

                    CloseDialog();
                }

                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.clock_flaunt;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
