/*
 * Tells the user how many power coins they lack and how many total steps the exchange needs. It
 * offers two ways forward, earning coins or buying directly, and each is reported to the listener
 * before the dialog closes. Three values come from the arguments Bundle and are formatted into the
 * texts when the view is built.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class PowerCoinInSufficientDialog extends BaseDialog implements View.OnClickListener {
    public PowerCoinInSufficientDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_power_coin_insufficient;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        TextView lackPowercoin = (TextView) view.findViewById(R.id.tv_insufficient_lack_powercoin);
        TextView lackStep = (TextView) view.findViewById(R.id.tv_insufficient_lack_step);
        Button btn_sufficient_earn_pc = (Button) view.findViewById(R.id.btn_sufficient_earn_pc);
        Button btn_sufficient_buy = (Button) view.findViewById(R.id.btn_sufficient_buy);
        Bundle arguments = getArguments();
        // getInt returns 0 for a missing key, so absent values display as 0 instead of failing.
        int lack_power_coin = arguments.getInt("lack_power_coin");
        int exchange_step = arguments.getInt("exchange_step");
        String less_exchange_price = arguments.getString("less_exchange_price");
        // The amount is wrapped in a font tag so that Html.fromHtml colours only the number. For
        // example, 20 renders inside the sentence with the 20 highlighted.
        lackPowercoin.setText(Html.fromHtml("还差<font color='#FB6300'>" + lack_power_coin + "</font>动力币"));
        lackStep.setText(Html.fromHtml("需要<font color='#FB6300'>" + exchange_step + "</font>总步数兑换"));
        // less_exchange_price is inserted as given, so "1.99" gives +1.99 followed by the purchase
        // wording, and a missing key shows the text null.
        btn_sufficient_buy.setText("+" + less_exchange_price + "元直接购买");
        btn_sufficient_earn_pc.setOnClickListener(this);
        btn_sufficient_buy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons behave the same way, and the listener tells them apart by view id. Without
        // a listener neither button closes the dialog.
        switch (v.getId()) {
            case R.id.btn_sufficient_buy:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            case R.id.btn_sufficient_earn_pc:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }
    }
}
