/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: the ad's close button. */
package com.callarex.ad;

import android.app.Activity;
import android.view.View;

/**
 * Closes the ad: stops the video and finishes the activity it plays in.
 */
public class CancelClickListener implements View.OnClickListener {

    private final FullscreenVideoLayout layout;
    private final Activity activity;

    public CancelClickListener(FullscreenVideoLayout layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        layout.reset();
        if (activity != null) {
            activity.finish();
        }
    }
}
