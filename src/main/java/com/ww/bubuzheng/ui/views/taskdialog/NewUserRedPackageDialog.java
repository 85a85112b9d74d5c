/*
 * Shows a new-user cash red packet image that can be dismissed by touching outside. Tapping the
 * image hands the "type" argument back to the listener in a Bundle and closes the dialog.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class NewUserRedPackageDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Captured in onCreateView so that onClick can pass it back unchanged.
     */
    private int type;

    public NewUserRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_newuser_red_package;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        setCanceledOnTouchOutside(true);
        ImageView iv_xianjin_redpackage = (ImageView) view.findViewById(R.id.iv_xianjin_redpackage);
        type = getArguments().getInt("type");
        iv_xianjin_redpackage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_xianjin_redpackage) {
            // Without a listener the tap is ignored and the dialog stays open.
            if (listener != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                listener.OnItemClick(v.getId(), v, bundle);
                CloseDialog();
            }
        }
    }
}
