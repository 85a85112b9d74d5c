/*
 * Shows a centered red-packet dialog filled from the common_redpackage_money, _name, _content and
 * _button arguments. It also keeps the other_data string from its arguments. When the confirm
 * button is pressed, it returns that string to the listener in a fresh Bundle under the same key
 * and then closes; the underlined close text only closes.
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

public class CommonRedPackageDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Held from onCreateView until the confirm click, so the caller gets back exactly the value it
     * passed in, or null if the key was absent.
     */
    private String other_data;

    public CommonRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView tvMoney = (TextView) view.findViewById(R.id.tv_common_redpackage_money);
        TextView tvName = (TextView) view.findViewById(R.id.tv_common_redpackage_name);
        TextView tvConetnt = (TextView) view.findViewById(R.id.tv_common_redpackage_content);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_common_redpackage_close);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_common_redpackage);

        Bundle bundle = getArguments();

        String money = bundle.getString("common_redpackage_money");
        String name = bundle.getString("common_redpackage_name");
        String content = bundle.getString("common_redpackage_content");
        String button = bundle.getString("common_redpackage_button");
        other_data = bundle.getString("other_data");


        // A missing amount shows as "￥null" because of string concatenation.
        tvMoney.setText("￥" + money);
        tvName.setText(name);
        tvConetnt.setText(content);
        btnConfirm.setText(button);

        // Replaces the close text's paint flags with the underline flag alone.
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_common_redpackage_close:
                CloseDialog();
                break;
            case R.id.btn_common_redpackage:


                // With no listener the confirm button neither reports nor closes.
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("other_data", other_data);
                    listener.OnItemClick(v.getId(), v, bundle);
                    CloseDialog();
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_redpackage_common;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
