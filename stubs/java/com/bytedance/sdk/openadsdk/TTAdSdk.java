/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; its entry point. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * SDK entry: {@link #init} once, then {@link #getAdManager()}.
 */
public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Nothing to set up in the stand-in. */
    public static TTAdManager init(Context context, TTAdConfig config) {
        return AD_MANAGER;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
