/*
 * Puts a fixed title, message and button text into the shared dialog_common layout, the same
 * layout WithDrawDialog fills from its arguments. onCreateView sets the text and routes both the
 * close icon and the button to onClick. Both of them only close the dialog, and no listener is
 * ever called.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

/**
 * 请先填写收货地址的提示弹窗
 */

public class TipsDialog extends BaseDialog implements View.OnClickListener {

    public TipsDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        TextView  tvTitle = (TextView)view.findViewById(R.id.tv_dialog_title);
        TextView  tvContent = (TextView)view.findViewById(R.id.tv_dialog_content);
        TextView  tvBtn = (TextView)view.findViewById(R.id.tv_btn);
        ImageView ivClose = (ImageView)view.findViewById(R.id.iv_close);
        // The strings are hard-coded here, so nothing needs to be passed through the arguments
        // bundle before showing.
        tvTitle.setText("提示");
        tvContent.setText("亲，请先填写收货地址后，再兑换下单吧");
        tvBtn.setText("确定");
        ivClose.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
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
