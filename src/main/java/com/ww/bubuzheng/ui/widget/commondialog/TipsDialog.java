/*
 * Reuses the dialog_common layout with fixed texts telling the user to fill in a shipping address
 * before exchanging, so no arguments are read. Unlike CopySuccessDialog, it sets no gravity,
 * leaves the spacer untouched and never notifies a listener. Both the confirm button and the close
 * link only close.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class TipsDialog extends BaseDialog implements View.OnClickListener {


    public TipsDialog(Context context) {
        super(context);
    }


    @Override
    protected int setContentView() {
        return R.layout.dialog_common;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }



    @Override
    protected void onCreateView(View view) {

        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_content = view.findViewById(R.id.tv_dialog_content);
        TextView tv_btn = view.findViewById(R.id.tv_btn);
        TextView tv_close = view.findViewById(R.id.tv_close);

        // The texts are literals here, so changing the message means editing this class rather
        // than a caller's bundle.
        String title = "提示";
        String content = "亲，请先填写收货地址后，再兑换下单吧";
        String button = "确定";
        tv_title.setText(title);
        tv_content.setText(content);
        tv_btn.setText(button);

        //设置下划线
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:          //确定按钮
                CloseDialog();
                break;
            case R.id.tv_close:        //取消按钮
                CloseDialog();
                break;
        }
    }
}
