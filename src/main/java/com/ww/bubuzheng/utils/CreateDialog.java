package com.ww.bubuzheng.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ww.bubuzheng.ui.widget.basedialog.I_BaseDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;

/**
 * A screen's dialog holder: setDialog picks the dialog, and the arguments, click listener, show
 * and close calls that follow go to that dialog.
 */
public class CreateDialog implements I_BaseDialog {
    private final Context mContext;
    /**
     * null until setDialog; until then every call below does nothing.
     */
    private I_BaseDialog mDialog;

    public CreateDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the held dialog; the previous one stays as it is (shown or not).
     */
    @Override
    public void setDialog(I_BaseDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void setArguments(Bundle arguments) {
        // Calls made before setDialog are dropped, not kept for the next dialog.
        if (mDialog != null) {
            mDialog.setArguments(arguments);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (mDialog != null) {
            mDialog.setOnItemClickListener(listener);
        }
    }

    /**
     * Shows the held dialog, unless the screen is already finishing (its window would be gone).
     */
    @Override
    public void showDialog() {
        if (mDialog == null) {
            return;
        }
        // The finishing check applies only when the context is an Activity; other contexts show
        // the dialog directly.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog.showDialog();
    }

    @Override
    public void CloseDialog() {
        // A dialog already replaced through setDialog is not closed by this.
        if (mDialog != null) {
            mDialog.CloseDialog();
        }
    }
}
