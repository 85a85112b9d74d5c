/*
 * Asks the user to confirm turning a step total into power coins at 100 steps per coin. The
 * exchange and VIP buttons are reported to the listener by view id before the dialog closes, and
 * the close link only dismisses it.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class ExchangePowerCoinDialog extends BaseDialog implements View.OnClickListener {

    public ExchangePowerCoinDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_exchange_power_coin;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_exchange_content);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        Button btn_exchange = (Button) view.findViewById(R.id.btn_exchange);
        Button btn_vip = (Button) view.findViewById(R.id.btn_vip);
        // total_step must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException for null or non-numeric text and onCreateView then throws.
        String total_step = getArguments().getString("total_step");
        // For example, "1234" gives 1234 / 100.0 = 12.34, shown with two decimals. The cast to
        // double keeps the fraction that integer division would drop, and String.format uses the
        // default locale's decimal separator.
        tv_content.setText("将" + total_step + "步兑换为" + String.format("%.2f", (double) Integer.parseInt(total_step) / 100) + "个动力币");
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_exchange.setOnClickListener(this);
        btn_vip.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                // With no listener the button does nothing and the dialog stays open.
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
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }
}
