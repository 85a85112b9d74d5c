/*
 * Shows a fixed message followed by the luck_value string from the arguments bundle, with a
 * confirm link as the only control. onCreateView fills the text and wires the link. onClick only
 * closes the dialog, and no listener is called.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

/**
 * 大转盘转得动力币弹窗
 */

public class WheelPowercoinDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvDonglibiNum,tvConfirm;

    public WheelPowercoinDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        Bundle bundle   = getArguments();
        // Bundle.getString gives null for a missing key, and string concatenation then prints
        // "null" after the asterisk; a value of "20" shows as "…*20".
        String luck_value = bundle.getString("luck_value");

        tvConfirm     = (TextView)view.findViewById(R.id.tv_confirm);
        tvDonglibiNum = (TextView)view.findViewById(R.id.tv_donglibi_num);
        tvDonglibiNum.setText("恭喜您获得动力币*" + luck_value);

        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                CloseDialog();
                break;
            default:
                break;

        }

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_powercoin;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
