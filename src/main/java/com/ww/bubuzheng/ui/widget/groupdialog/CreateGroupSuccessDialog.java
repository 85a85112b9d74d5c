/*
 * Shows a centred confirmation dialog from layout dialog_create_group_success; its one button
 * reports the click to the listener, if any, and then closes the dialog.
 */
package com.ww.bubuzheng.ui.widget.groupdialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * Tells the user the new group has been created; its button closes it.
 */
public class CreateGroupSuccessDialog extends BaseDialog implements View.OnClickListener {

    public CreateGroupSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected int setPaddingWith() {
        return 45;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_create_group_success;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        Button btn_create_group_success = view.findViewById(R.id.btn_create_group_success);
        btn_create_group_success.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_create_group_success) {
            if (listener != null) {
                // Passes the button's id and view with null data, so a listener can tell this
                // click apart by id; the dialog closes whether or not a listener is set.
                listener.OnItemClick(v.getId(), v, null);
            }
            CloseDialog();
        }
    }
}
