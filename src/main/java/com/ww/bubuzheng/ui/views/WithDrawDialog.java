/*
 * Shows a centred dialog in the shared dialog_common layout whose title, message and button text
 * all come from the arguments bundle, along with withdraw_type. The close icon only dismisses. The
 * button sends a new bundle holding withdraw_type to the inherited listener and then closes, so
 * the caller learns which case the dialog was opened for.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

/**
 * 提现弹窗
 */

public class WithDrawDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Copied from the arguments in onCreateView and sent back on the button click; a missing key
     * reads as 0.
     */
    private int withdrawType;

    public WithDrawDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(BaseDialog.POSTOPTION.CENTER);

        Bundle bundle  = getArguments();
        String title   = bundle.getString("title");
        String content = bundle.getString("content");
        String button  = bundle.getString("button");
        withdrawType  = bundle.getInt("withdraw_type");

        TextView tvTitle = (TextView)view.findViewById(R.id.tv_dialog_title);
        TextView tvContent = (TextView)view.findViewById(R.id.tv_dialog_content);
        TextView tvBtn = (TextView)view.findViewById(R.id.tv_btn);
        ImageView ivClose = (ImageView)view.findViewById(R.id.iv_close);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvBtn.setText(button);

        tvBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_close:
                CloseDialog();
                break;
            case R.id.tv_btn:
                // Without a listener the button neither reports nor closes the dialog.
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("withdraw_type", withdrawType);
                    listener.OnItemClick(v.getId(), v, bundle);
                    CloseDialog();
                }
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
