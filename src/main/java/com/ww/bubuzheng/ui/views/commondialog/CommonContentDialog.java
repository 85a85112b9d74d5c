/*
 * Shows a title and body text taken from the argument Bundle's title and content keys, with an
 * underlined close link as its only control. It never calls the listener.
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
 * 公共内容弹窗
 */

public class CommonContentDialog extends BaseDialog implements View.OnClickListener {

    public CommonContentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView close = (TextView) view.findViewById(R.id.tv_close);

        // A missing key gives null, and a TextView shows null text as empty.
        Bundle mBundle = getArguments();
        String titleStr = mBundle.getString("title");
        String contentStr = mBundle.getString("content");

        title.setText(titleStr);
        content.setText(contentStr);

        close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Only the close link gets a handler, so onClick handles just that id.
        close.setOnClickListener(this);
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
        return R.layout.dialog_common_content;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
