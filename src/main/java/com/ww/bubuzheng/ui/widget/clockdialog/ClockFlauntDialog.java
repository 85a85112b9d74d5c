/*
 * Shows the "money" argument as a yuan amount with a flaunt button and an underlined close text,
 * inset 15 dp from each screen side. The button reports to the listener, and the close text
 * dismisses the dialog.
 */
package com.ww.bubuzheng.ui.widget.clockdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class ClockFlauntDialog extends BaseDialog implements View.OnClickListener {
    public ClockFlauntDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.clock_flaunt;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        Bundle bundle = getArguments();
        String money = bundle.getString("money");
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_close = view.findViewById(R.id.tv_close);
        Button btn_flaunt = view.findViewById(R.id.btn_flaunt);
        // String concatenation turns a missing "money" into the text "￥null" rather than failing.
        tv_money.setText("￥" + money);
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        btn_flaunt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_flaunt:
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                    // Closing happens only inside the listener check, so without a listener the
                    // button leaves the dialog open.
                    CloseDialog();
                }
                break;
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }
}
