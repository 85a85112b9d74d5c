/*
 * Shows a check-in result dialog whose message comes from the argument Bundle and whose title and
 * action text depend on an integer tip type. The action button hands the tip type back to the
 * listener and closes the dialog. The underlined close text only closes it.
 */
package com.ww.bubuzheng.ui.views.clockdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class ClockCommonDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept from the arguments so onClick can send the same value back to the listener.
     */
    private int tip_type;

    public ClockCommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        Bundle mBundle = getArguments();
        String contentStr = mBundle.getString("content");
        // getInt returns 0 when the key is absent, which matches none of the branches below and
        // leaves the layout's default texts.
        tip_type = mBundle.getInt("tip_type");

        TextView content = (TextView) view.findViewById(R.id.tv_clock_content);
        Button btnToLook = (Button) view.findViewById(R.id.btn_clock_tolook);
        TextView close = (TextView) view.findViewById(R.id.tv_clock_in_close);
        TextView title = (TextView) view.findViewById(R.id.tv_clock_title);

        content.setText(contentStr);

        /*设置字体样式*/
        close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Types 1, 3 and 5 set the same title and button text, type 2 changes only the button
        // text, and type 4 changes both.
        if (tip_type == 1) {
            title.setText("打卡成功");
            btnToLook.setText("点击去看看");
        } else if (tip_type == 2) {
            title.setText("打卡成功");
            btnToLook.setText("点击抽红包");
        } else if (tip_type == 3) {
            title.setText("打卡成功");
            btnToLook.setText("点击去看看");
        } else if (tip_type == 4) {
            title.setText("恭喜3000步成功");
            btnToLook.setText("点击去赚");
        } else if (tip_type == 5) {
            title.setText("打卡成功");
            btnToLook.setText("点击去看看");
        }

        btnToLook.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clock_tolook:

                // The tip type is returned in a fresh Bundle so the caller can tell which variant
                // was clicked. The dialog closes even when no listener is set.
                if (listener != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("tip_type", tip_type);
                    listener.OnItemClick(view.getId(), view, mBundle);
                }

                CloseDialog();
                break;
            case R.id.tv_clock_in_close:
                CloseDialog();
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_clock_success;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
