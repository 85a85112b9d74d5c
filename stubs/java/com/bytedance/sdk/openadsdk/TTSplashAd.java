/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; a splash ad ends at once. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded splash ad: an empty view. Once its listener is set it reports, on the main thread,
 * shown and then its countdown over.
 */
public class TTSplashAd {

    /** Interaction type reported with onAdShow: the ad opens a page. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        TTAdNative.post(() -> {
            listener.onAdShow(splashView, INTERACTION_TYPE_BROWSER);
            listener.onAdTimeOver();
        });
    }

    /** Events of a shown splash ad. */
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
