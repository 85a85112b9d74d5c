/*
 * Shows a generic prompt whose title, message and button label come from the argument Bundle under
 * the common_ keys. The button reports its click to the listener and closes the dialog. The
 * underlined close link just closes it.
 */
package com.ww.bubuzheng.ui.views.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

/**
 * 公共按钮弹窗
 */

public class CommonDialog extends BaseDialog implements View.OnClickListener {
    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView dialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView dialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        TextView close = (TextView) view.findViewById(R.id.tv_close);

        Bundle mBundle = getArguments();
        // These keys carry the common_ prefix, unlike CommonContentDialog's, so the same Bundle
        // does not fill both dialogs.
        String titleStr = mBundle.getString("common_title");
        String contentStr = mBundle.getString("common_content");
        String buttonStr = mBundle.getString("common_button");

        dialogTitle.setText(titleStr);
        dialogContent.setText(contentStr);
        tv_btn.setText(buttonStr);

        // setPaintFlags replaces the flags rather than combining them, so any other paint flags on
        // the close text are cleared.
        close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:

                CloseDialog();

                break;
            case R.id.tv_btn:

                // The listener gets null extra data, and the dialog closes whether or not a
                // listener is set.
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                }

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
