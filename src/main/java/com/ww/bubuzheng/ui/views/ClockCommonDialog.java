/*
 * Shows a centered check-in result. onCreateView reads the message and tip_type from the
 * arguments, picks the title and button text from tip_type, and wires the close link and the
 * action button. The action button hands tip_type back to the listener in a new Bundle without
 * closing the dialog, while the close link only closes it.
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

/**
 * 签到成功提示弹窗
 */

public class ClockCommonDialog extends BaseDialog implements View.OnClickListener {

    private int tip_type;

    public ClockCommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        // The arguments must be set before the view is created, since a null bundle would throw on
        // the next line.
        Bundle bundle = getArguments();

        String content = bundle.getString("content");

        // A missing key gives 0, which matches no branch below, so the title and button keep the
        // text from the layout.
        tip_type = bundle.getInt("tip_type");

        TextView tvContent = (TextView) view.findViewById(R.id.tv_clock_content);

        Button btToLook = (Button) view.findViewById(R.id.btn_clock_tolook);

        TextView tvClose = (TextView) view.findViewById(R.id.tv_clock_in_close);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_clock_title);

        tvContent.setText(content);

        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        if (tip_type == 1) {
            tvTitle.setText("打卡成功");
            btToLook.setText("点击去看看");
        } else if (tip_type == 2) {
            tvTitle.setText("打卡成功");
            btToLook.setText("点击抽红包");
        } else if (tip_type == 3) {
            tvTitle.setText("打卡成功");
            btToLook.setText("点击去赚");
        } else if (tip_type == 4) {
            tvTitle.setText("恭喜3000步成功");
            btToLook.setText("点击去赚");
        }


        btToLook.setOnClickListener(this);
        tvClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clock_in_close:
                CloseDialog();
                break;
            case R.id.btn_clock_tolook:
                // With no listener this click does nothing, and in either case the dialog is left
                // open.
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tip_type", tip_type);
                    listener.OnItemClick(v.getId(), v, bundle);
                }
                break;
            default:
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
