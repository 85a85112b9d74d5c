/*
 * Shows a single tappable image that reports its click to the listener inherited from BaseDialog
 * and then closes.
 */
package com.ww.bubuzheng.ui.widget.groupdialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class ToGroupDialog extends BaseDialog implements View.OnClickListener {
    public ToGroupDialog(Context context) {
        super(context);
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_to_group;
    }

    @Override
    protected void onCreateView(View view) {
        // Touches outside the dialog do not dismiss it, so the image tap is the in-dialog way to
        // close it; unlike the other dialogs, no gravity is set.
        setCanceledOnTouchOutside(false);
        ImageView iv_to_group = view.findViewById(R.id.iv_to_group);
        iv_to_group.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_to_group:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                }
                // CloseDialog runs even when no listener is set.
                CloseDialog();
                break;
        }
    }
}
