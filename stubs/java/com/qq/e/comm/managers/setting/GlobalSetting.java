/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; its global settings. */
package com.qq.e.comm.managers.setting;

import com.qq.e.comm.pi.CustomLandingPageListener;

/**
 * SDK-wide settings.
 */
public class GlobalSetting {

    private static CustomLandingPageListener customLandingPageListener;

    private GlobalSetting() {
    }

    /** Kept; the stand-in's ads open no landing page, so it is never asked. */
    public static void setCustomLandingPageListener(CustomLandingPageListener listener) {
        customLandingPageListener = listener;
    }
}
