/*
 * Announces a power-coin prize by appending the string argument luck_value after an asterisk, so
 * luck_value "20" yields 恭喜您获得动力币*20. Its single confirm button only closes, and no listener is
 * called. It never calls setGravity, so its placement is left to BaseDialog.
 */
package com.ww.bubuzheng.ui.views.wheeldialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class WheelPowercoinDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvConfirm;
    private TextView tvDonglibiNum;

    public WheelPowercoinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View rootView) {
        // Read as a String rather than an int, so it is shown exactly as passed.
        String luck_value = getArguments().getString("luck_value");
        tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        tvDonglibiNum=(TextView)rootView.findViewById(R.id.tv_donglibi_num);
        tvDonglibiNum.setText("恭喜您获得动力币*"+luck_value);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_powercoin;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                CloseDialog();
                break;
        }

    }
}
