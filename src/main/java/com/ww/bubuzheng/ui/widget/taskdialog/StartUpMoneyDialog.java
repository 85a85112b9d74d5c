/*
 * Shows a centered start-up red-packet dialog that touching outside cannot dismiss. Tapping its
 * single image reports the image's id to the inherited listener, if one is set.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 启动领红包弹出框
 */

public class StartUpMoneyDialog extends BaseDialog implements View.OnClickListener{
    public StartUpMoneyDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_start_up_money;
    }

    @Override
    protected void onCreateView(View rootView) {
        setCanceledOnTouchOutside(false);
        setGravity(POSTOPTION.CENTER);
        ImageView ivStartUp=(ImageView)rootView.findViewById(R.id.iv_start_up);

        //set listener
        ivStartUp.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_start_up:
                if (listener!=null){
                    listener.OnItemClick(v.getId(),v,null);
                }
                // Closing sits outside the listener check, so a tap always closes the dialog, with
                // or without a listener.
                CloseDialog();
                break;
            default:
                break;
        }

    }
}
