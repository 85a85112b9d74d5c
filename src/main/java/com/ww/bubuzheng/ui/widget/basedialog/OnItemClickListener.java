/*
 * Click callback passing the view id, the view, and a bundle that callers may leave null.
 */
package com.ww.bubuzheng.ui.widget.basedialog;

import android.os.Bundle;
import android.view.View;

public interface OnItemClickListener {
    void OnItemClick(int DialogId, View view, Bundle mBundle);
}
