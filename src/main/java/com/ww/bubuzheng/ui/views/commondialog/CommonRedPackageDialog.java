/*
 * Shows a reward with amount, name, description and button label from the argument Bundle, and
 * keeps an extra other_data string to hand back on click. The button passes that string to the
 * listener in a new Bundle and closes the dialog. The close link only closes it.
 */
package com.ww.bubuzheng.ui.views.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

/**
 * 公共领取红包弹窗
 */

public class CommonRedPackageDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Copied from the arguments in onCreateView and returned unchanged to the listener on click.
     * It is null if the key was absent.
     */
    private String other_data;

    public CommonRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView money = (TextView) view.findViewById(R.id.tv_common_redpackage_money);
        TextView name = (TextView) view.findViewById(R.id.tv_common_redpackage_name);
        TextView content = (TextView) view.findViewById(R.id.tv_common_redpackage_content);
        TextView close = (TextView) view.findViewById(R.id.tv_common_redpackage_close);
        Button btn = (Button) view.findViewById(R.id.btn_common_redpackage);

        Bundle mBundle = getArguments();
        String money_str = mBundle.getString("common_redpackage_money");
        String name_str = mBundle.getString("common_redpackage_name");
        String content_str = mBundle.getString("common_redpackage_content");
        String btn_str = mBundle.getString("common_redpackage_button");
        other_data = mBundle.getString("other_data");

        // The amount gets a fixed symbol in front, and a missing key shows as the text null after
        // it.
        money.setText("\uffe5" + money_str);
        name.setText(name_str);
        content.setText(content_str);
        btn.setText(btn_str);

        close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        close.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_common_redpackage_close:

                CloseDialog();

                break;
            case R.id.btn_common_redpackage:

                if (listener != null) {

                    // A new Bundle is built for each click, so the listener never receives the
                    // argument Bundle itself.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("other_data", other_data);

                    listener.OnItemClick(view.getId(), view, mBundle);
                    // The dialog closes only when a listener is set.
                    CloseDialog();
                }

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
