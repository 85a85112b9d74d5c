/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: its options listener. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen index of each level when the options picker is confirmed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
