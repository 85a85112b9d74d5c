/*
 * Centered dialog with a fixed free-exchange message, an underlined close link and a view button
 * that is forwarded to the listener.
 */
package com.ww.bubuzheng.ui.widget.wheeldialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class WheelFreeExchangeDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvContent;
    private TextView tvToLook;
    private TextView tv_close;

    public WheelFreeExchangeDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_wheel_free_exchange;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvToLook = (TextView) view.findViewById(R.id.tv_to_look);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        // The message is fixed here; no arguments are read.
        tvContent.setText("限时1小时内\n所有商品0动力币兑换 ！");
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        tv_close.setOnClickListener(this);
        tvToLook.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Close always dismisses. tv_to_look forwards its id with a null Bundle and closes only
        // when a listener is set; otherwise the dialog stays open.
        switch (v.getId()) {
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.tv_to_look:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            default:
                break;
        }
    }
}
