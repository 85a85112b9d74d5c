/* Stand-in for part of the com.callarex.ad ad SDK, which no registry serves: hears the video cache. */
package com.callarex.ad;

import android.util.Log;

import java.io.File;

/**
 * Hears when the video of a {@link RewardVideoAd} is preloaded; it only logs it, since the ad
 * counts as ready once it has loaded.
 */
public class ProxyListener {

    public ProxyListener(RewardVideoAd ad) {
    }

    public void onPreloaded(String url, File file) {
        Log.i("ProxyListener", "video ready: " + file.getPath());
    }
}
