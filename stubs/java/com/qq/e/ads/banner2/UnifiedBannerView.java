/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; a banner loads at once and shows an empty view. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Banner ad view. It stays empty; loadAD() reports, on the main thread, received and then exposure.
 */
public class UnifiedBannerView extends FrameLayout {

    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Seconds between automatic refreshes (0: none); the stand-in does not refresh. */
    public void setRefresh(int refreshTime) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            // This stub never calls onNoAD; the real banner may fail to load.
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    /** Stops any pending callback. */
    public void destroy() {
        listener = null;
    }
}
