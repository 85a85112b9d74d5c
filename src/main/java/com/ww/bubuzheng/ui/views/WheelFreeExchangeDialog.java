/*
 * Shows a centred dialog with a fixed two-line message, a close icon and a look link. onCreateView
 * sets the text and wires both controls to onClick. Close only dismisses. The link reports its id
 * and view to the inherited listener and then closes, so with no listener set the link does
 * nothing.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

/**
 * 大转盘免费兑换 弹窗
 */

public class WheelFreeExchangeDialog extends BaseDialog implements View.OnClickListener {

    private TextView  tvContent,tvToLook;

    private ImageView iv_close;

    public WheelFreeExchangeDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(BaseDialog.POSTOPTION.CENTER);
        tvContent    = (TextView)view.findViewById(R.id.tv_content);
        tvToLook     = (TextView)view.findViewById(R.id.tv_to_look);
        iv_close     = (ImageView)view.findViewById(R.id.iv_close);

        // The embedded newline is what splits the message onto two lines in the TextView.
        String content = "限时1小时内\n所有商品0动力币兑换 ！";
        tvContent.setText(content);

        iv_close.setOnClickListener(this);
        tvToLook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                CloseDialog();
                break;
            case R.id.tv_to_look:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_wheel_free_exchange;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
