/*
 * Shared contract for the dialogs: show, close, a listener, arguments and a setDialog callback
 * hook.
 */
package com.ww.bubuzheng.ui.widget.basedialog;

import android.os.Bundle;

public interface I_BaseDialog {
    /**
     * 显示Dialog
     */
    void showDialog();

    /**
     * 回调
     */
    void setDialog(I_BaseDialog mFragmentDialog);


    /**
     * 关闭Dialog
     */
    void CloseDialog();

    void setOnItemClickListener(OnItemClickListener listener);

    void setArguments(Bundle mArguments);

}
