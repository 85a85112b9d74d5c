package com.ww.bubuzheng.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the Toutiao ad SDK once per process and hands out its TTAdManager.
 */
public class TTAdManagerHolder {
    private static final String TT_AD_APP_ID = "TT_AD_APP_ID_PLACEHOLDER";
    private static boolean sInit;

    /**
     * The SDK's manager; initialises the SDK on the application context first if nothing has yet.
     */
    public static TTAdManager get() {
        if (!sInit) {
            // MyApplication.context must be set before the first get().
            init(MyApplication.context);
        }
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        if (!sInit) {
            // The application context is passed so the SDK holds no Activity.
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId(TT_AD_APP_ID)
                    .build());
            // Set only after init returns; if init throws, the next call tries again.
            sInit = true;
        }
    }
}
