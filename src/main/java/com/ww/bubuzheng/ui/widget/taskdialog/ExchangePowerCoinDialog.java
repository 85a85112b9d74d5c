/*
 * Asks the user to confirm exchanging a step count for power coins, at 100 steps per coin.
 * onCreateView reads the "total_step" string from the arguments and builds the message. onClick
 * sends the exchange or VIP button to the listener, or simply closes the dialog.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class ExchangePowerCoinDialog extends BaseDialog implements View.OnClickListener {

    public ExchangePowerCoinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView dialog_exchange_content = (TextView) view.findViewById(R.id.dialog_exchange_content);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        Button btn_exchange = (Button) view.findViewById(R.id.btn_exchange);
        Button btn_vip = (Button) view.findViewById(R.id.btn_vip);

        Bundle arguments = getArguments();
        // total_step arrives as a String. It must parse as an int, or Integer.parseInt below
        // throws NumberFormatException.
        String totalStep = arguments.getString("total_step");

        // The steps are divided by 100 as a double and shown to two decimals. For example, "1234"
        // gives "12.34" and "5" gives "0.05".
        dialog_exchange_content.setText("将" + totalStep + "步兑换为" + String.format("%.2f", ((double) Integer.parseInt(totalStep) / 100)) + "个动力币");
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_exchange.setOnClickListener(this);
        btn_vip.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close link never notifies the listener. It always closes the dialog.
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.btn_exchange:
                // The exchange and VIP buttons close the dialog only after a listener has been
                // told. With no listener, tapping them leaves the dialog open.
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
            default:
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
