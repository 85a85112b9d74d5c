/*
 * Centered dialog showing a real-name verification hint image from its layout, with no arguments
 * or listener. It closes on a tap outside or a tap on the image.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/*实名认证界面*/
public class RealNameDialog extends BaseDialog{
    public RealNameDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_realname;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        setCanceledOnTouchOutside(true);
        ImageView iv = view.findViewById(R.id.iv_real_name_hint);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image is the only in-dialog way to close it.
                CloseDialog();
            }
        });
    }
}
