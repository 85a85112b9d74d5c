/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: hears the end screen's animation. */
package com.callarex.ad;

import android.view.animation.Animation;

/**
 * Hears the animation of the end screen of a {@link FullscreenVideoLayout}; it does nothing.
 */
public class EndAnimationListener implements Animation.AnimationListener {

    public EndAnimationListener(FullscreenVideoLayout layout) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
