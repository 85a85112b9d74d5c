/*
 * Shows a won red-packet amount: the money_symbol string resource followed by the string argument
 * luck_value, so a symbol "$" and a value "0.88" display as $0.88. The invite button forwards its
 * id to the listener and closes only when a listener exists. The underlined close link always
 * closes.
 */
package com.ww.bubuzheng.ui.views.wheeldialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class WheelRedPackageDialog extends BaseDialog implements View.OnClickListener{
    private TextView tvMoney;
    private Button  btnInvite;
    private TextView tvClose;


    public WheelRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);
        String luck_value = getArguments().getString("luck_value");
        tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
        btnInvite = (Button) rootView.findViewById(R.id.btn_invite);
        tvClose = (TextView) rootView.findViewById(R.id.tv_close);
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // mContext comes from BaseDialog; the symbol comes from resources, and the amount is
        // inserted without formatting.
        tvMoney.setText(mContext.getString(R.string.money_symbol)+luck_value);
        tvClose.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_wheel_redpackage;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                    CloseDialog();
                }
                break;
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }
}
