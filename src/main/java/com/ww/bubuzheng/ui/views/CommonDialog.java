/*
 * Shows a centered message dialog whose title, content and button label come from the
 * common_title, common_content and common_button arguments. Both the close icon and the button
 * only close it, and the listener is never called, so the caller cannot tell which one was
 * pressed.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class CommonDialog extends BaseDialog implements View.OnClickListener {


    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tvByn = (TextView) view.findViewById(R.id.tv_btn);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

        // The bundle must be set before the view is built, and a missing key gives a null string.
        Bundle bundle = getArguments();
        String title = bundle.getString("common_title");
        String content = bundle.getString("common_content");
        String btn = bundle.getString("common_button");

        tvTitle.setText(title);
        tvContent.setText(content);
        tvByn.setText(btn);

        ivClose.setOnClickListener(this);
        tvByn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered above deliver clicks here, so there is no default branch.
        switch (v.getId()) {
            case R.id.iv_close:
                CloseDialog();
                break;
            case R.id.tv_btn:
                CloseDialog();
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_common;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
