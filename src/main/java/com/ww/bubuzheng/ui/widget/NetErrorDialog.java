/*
 * A BaseDialog built from dialog_net_error whose tv_btn closes it. It returns 0 as the padding
 * value the base class asks for.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class NetErrorDialog  extends BaseDialog {
    public NetErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        TextView tv_btn = v.findViewById(R.id.tv_btn);
        tv_btn.setOnClickListener(v1 -> {
            CloseDialog();
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_net_error;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }
}
