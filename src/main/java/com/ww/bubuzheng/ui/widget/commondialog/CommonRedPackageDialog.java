/*
 * Centered red-packet dialog whose amount, name, content and button text come from arguments,
 * while an opaque "other_data" string is kept in a field to hand back later. Pressing the button
 * packs other_data into a new Bundle under the same key, passes it to the inherited listener, then
 * closes the dialog, so the caller gets its own data back through the click. With no listener set,
 * the button does nothing; the underlined close text always closes.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 通用红包dialog
 */
public class CommonRedPackageDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Carried from the arguments in onCreateView to the click callback; it is null if the key was
     * absent.
     */
    private String other_data;
    public CommonRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        TextView tv_common_redpackage_money = v.findViewById(R.id.tv_common_redpackage_money);
        TextView tv_common_redpackage_name = v.findViewById(R.id.tv_common_redpackage_name);
        TextView tv_common_redpackage_content = v.findViewById(R.id.tv_common_redpackage_content);
        TextView tv_common_redpackage_close = v.findViewById(R.id.tv_common_redpackage_close);
        Button btn_common_redpackage = v.findViewById(R.id.btn_common_redpackage);

        Bundle bundle = getArguments();
        String money = bundle.getString("common_redpackage_money");
        String name = bundle.getString("common_redpackage_name");
        String content = bundle.getString("common_redpackage_content");
        String button = bundle.getString("common_redpackage_button");
        other_data = bundle.getString("other_data");

        // Prefixes the currency sign to the amount. A missing amount shows as the sign followed by
        // "null", because string concatenation renders a null reference that way.
        tv_common_redpackage_money.setText("￥" + money);
        tv_common_redpackage_name.setText(name);
        tv_common_redpackage_content.setText(content);
        btn_common_redpackage.setText(button);

        tv_common_redpackage_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_common_redpackage_close.setOnClickListener(this);
        btn_common_redpackage.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_redpackage_common;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_common_redpackage:
                if (listener != null) {
                    // A fresh Bundle is built on each click, so the listener receives only the
                    // "other_data" entry and not the dialog's own arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("other_data", other_data);
                    listener.OnItemClick(v.getId(), v, bundle);
                    CloseDialog();
                }
                break;
            case R.id.tv_common_redpackage_close:
                CloseDialog();
                break;
        }
    }
}
