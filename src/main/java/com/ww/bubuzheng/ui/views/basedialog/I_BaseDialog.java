/*
 * Declares the operations callers use to show, configure and close the app's dialogs.
 */
package com.ww.bubuzheng.ui.views.basedialog;

import android.os.Bundle;

public interface I_BaseDialog {
    void showDialog();

    void setDialog(I_BaseDialog mDialog);

    void setOnItemClickListener(OnItemClickListener listener);

    void setArguments(Bundle bundle);

    void CloseDialog();
}
