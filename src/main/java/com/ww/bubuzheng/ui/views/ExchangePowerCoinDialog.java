/*
 * Shows a centered dialog that offers to convert a step count into coins at 100 steps per coin.
 * The exchange button and the VIP button both report their view id to the listener and then close,
 * so the listener tells them apart by id.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class ExchangePowerCoinDialog extends BaseDialog implements View.OnClickListener {

    public ExchangePowerCoinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView textView = (TextView) view.findViewById(R.id.dialog_exchange_content);
        Button btnExchange = (Button) view.findViewById(R.id.btn_exchange);
        Button btnVip = (Button) view.findViewById(R.id.btn_vip);

        Bundle bundle = getArguments();
        String totalStep = bundle.getString("total_step");
        // total_step must be a decimal integer string, or parseInt throws. Dividing by 100.0 and
        // formatting with two decimals turns "12345" into 123.45 and "5" into 0.05, with the
        // decimal separator taken from the default locale.
        textView.setText("将" + totalStep + "步兑换为" + String.format("%.2f", (Integer.parseInt(totalStep) / 100.0)) + "个动力币");

        btnExchange.setOnClickListener(this);
        btnVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                // With no listener, neither button closes the dialog.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            case R.id.btn_vip:

                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_exchange_power_coin;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
