/*
 * Callback that dialogs use to report a clicked view's id and extra data.
 */
package com.ww.bubuzheng.ui.views.basedialog;

import android.os.Bundle;
import android.view.View;

public interface OnItemClickListener {
    /**
     * 初始化view控件后的点击事件
     */
    void OnItemClick(int id, View view, Bundle mBundle);


}
