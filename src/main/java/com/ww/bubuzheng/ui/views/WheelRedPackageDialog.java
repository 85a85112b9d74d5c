/*
 * Shows a centred dialog with a money amount taken from the luck_value argument, an invite button
 * and an underlined close link. onCreateView reads the argument and wires both controls to
 * onClick. Close only dismisses. Invite reports its id and view to the inherited listener and then
 * closes, and does nothing when no listener is set.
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

public class WheelRedPackageDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvMoney,tvClose;

    private Button btnInvite;

    public WheelRedPackageDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        Bundle bundle   = getArguments();
        String luck_value = bundle.getString("luck_value");
        tvMoney     = (TextView)view.findViewById(R.id.tv_money);
        btnInvite   = (Button)view.findViewById(R.id.btn_invite);
        tvClose     = (TextView)view.findViewById(R.id.tv_close);

        // setPaintFlags replaces the existing paint flags with UNDERLINE_TEXT_FLAG rather than
        // adding it to them.
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The currency symbol from resources prefixes the raw argument string, so luck_value "8.8"
        // shows as the symbol followed by 8.8, and a missing value shows as "null".
        tvMoney.setText(mContext.getString(R.string.money_symbol)+luck_value);

        tvClose.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.btn_invite:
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
        return R.layout.dialog_wheel_redpackage;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
