/*
 * Shows a notice with a title, reward text and VIP text from the argument Bundle. It closes only
 * through its underlined close link and never calls the listener.
 */
package com.ww.bubuzheng.ui.views.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class EarlyDialog extends BaseDialog implements View.OnClickListener {

    public EarlyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        // init already applied this default before the view was built, so it stays off here.
        setCanceledOnTouchOutside(false);

        // There is no setGravity call, so the position stays at the default CENTER unless a caller
        // changed it before showing.
        TextView tv_early_title = (TextView) view.findViewById(R.id.tv_early_title);
        TextView tv_early_content = (TextView) view.findViewById(R.id.tv_early_content);
        TextView tv_early_vip = (TextView) view.findViewById(R.id.tv_early_vip);
        TextView txt_close = (TextView) view.findViewById(R.id.tv_close);

        Bundle mBundle = getArguments();
        String title = mBundle.getString("title");
        String reward_content = mBundle.getString("reward_content");
        String vip_content = mBundle.getString("vip_content");

        txt_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_early_title.setText(title);
        tv_early_content.setText(reward_content);
        tv_early_vip.setText(vip_content);

        txt_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:

                CloseDialog();

                break;

        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_early;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
