/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: accessibility of the ad's icon. */
package com.callarex.ad;

import android.view.View;

/**
 * Accessibility delegate of the ad's icon in a {@link FullscreenVideoLayout}; default behaviour.
 */
public class IconAccessibilityDelegate extends View.AccessibilityDelegate {

    public IconAccessibilityDelegate(FullscreenVideoLayout layout) {
    }
}
