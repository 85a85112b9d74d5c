/*
 * Shows a centered dialog with a money amount taken from the arguments. The close link just closes
 * it, and the flaunt button reports its id to the listener and then closes.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class ClockFlauntDialog extends BaseDialog implements View.OnClickListener {

    public ClockFlauntDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        Bundle bundle = getArguments();

        String money = bundle.getString("money");

        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        Button btnFlaunt = (Button) view.findViewById(R.id.btn_flaunt);

        // Because of string concatenation, a missing "money" argument shows as "￥null".
        tvMoney.setText("￥" + money);
        // Sets the paint flags to UNDERLINE_TEXT_FLAG so the close text is drawn underlined.
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvClose.setOnClickListener(this);
        btnFlaunt.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.btn_flaunt:
                // CloseDialog sits inside this check, so with no listener the button neither
                // reports nor closes.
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
        return R.layout.clock_flaunt;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

}
