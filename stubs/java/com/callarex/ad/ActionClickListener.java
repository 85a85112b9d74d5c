/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: the ad's action button. */
package com.callarex.ad;

import android.app.Activity;
import android.view.View;

import com.callarex.ad.core.AdManager;

/**
 * Click on the ad's action (icon or button). The landing page or download is not rebuilt: the
 * click is reported with the seconds played and nothing opens.
 */
public class ActionClickListener implements View.OnClickListener {

    private final FullscreenVideoLayout layout;

    public ActionClickListener(FullscreenVideoLayout layout, Activity activity) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().reportClick(layout.adInfo, Math.round(layout.getCurrentPosition() / 1000.0f));
    }
}
