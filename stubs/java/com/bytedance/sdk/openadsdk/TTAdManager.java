/* Stand-in for the Pangle (bytedance openadsdk) ad SDK, which no registry serves: the ad service is not rebuilt; its ad manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Makes the {@link TTAdNative} that loads ads.
 */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The SDK asks for its optional permissions here; the stand-in needs none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
