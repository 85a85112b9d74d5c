/*
 * Shows a centered notice of a one-hour window in which every item can be exchanged for 0 power
 * coins. The underlined close link always closes. The look button forwards its id to the listener
 * and closes only when a listener is set; otherwise the click is ignored.
 */
package com.ww.bubuzheng.ui.views.wheeldialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class WheelFreeExchangeDialog extends BaseDialog implements View.OnClickListener{

    private TextView tvContent;
    private TextView tvToLook;
    private TextView tv_close;


    public WheelFreeExchangeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvToLook = rootView.findViewById(R.id.tv_to_look);
        tv_close = rootView.findViewById(R.id.tv_close);

        // The message is a fixed string with a line break, and no arguments are read.
        tvContent.setText("限时1小时内\n所有商品0动力币兑换 ！");//限时1小时
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_close.setOnClickListener(this);
        tvToLook.setOnClickListener(this);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.tv_to_look:
                if (listener!=null){
                    listener.OnItemClick(view.getId(),view,null);
                    CloseDialog();
                }
                break;
        }
    }
}
