/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: accessibility of the ad's button. */
package com.callarex.ad;

import android.view.View;

/**
 * Accessibility delegate of the ad's action button in a {@link FullscreenVideoLayout}; default
 * behaviour.
 */
public class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {

    public ButtonAccessibilityDelegate(FullscreenVideoLayout layout) {
    }
}
