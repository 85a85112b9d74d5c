/* Stand-in for the Tencent GDT (com.qq.e) ad SDK, which no registry serves: the ad service is not rebuilt; its init. */
package com.qq.e.comm.managers;

import android.content.Context;

/**
 * SDK init.
 */
public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up in the stand-in; always succeeds. */
    public boolean initWith(Context context, String appId) {
        return true;
    }
}
