/*
 * Shows a new-user red-packet image. Tapping the image sends the "type" it was opened with back to
 * the listener and then closes the dialog. A tap outside the dialog also dismisses it.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class NewUserRedPackageDialog extends BaseDialog implements View.OnClickListener {

    private int type;

    public NewUserRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        // Unlike the success dialog, this one may be cancelled by a tap outside it. When that
        // happens, the listener is not told.
        setCanceledOnTouchOutside(true);
        ImageView iv_xianjin_redpackage = (ImageView) view.findViewById(R.id.iv_xianjin_redpackage);

        Bundle arguments = getArguments();
        // type is not used for display. It is stored only so that the click can return it.
        type = arguments.getInt("type");

        iv_xianjin_redpackage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xianjin_redpackage:
                // The dialog closes only when a listener exists. Without one, tapping the image
                // does nothing.
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    listener.OnItemClick(v.getId(), v, bundle);
                    CloseDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_newuser_red_package;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }
}
