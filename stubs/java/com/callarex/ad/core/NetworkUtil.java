/* Stand-in for the callarex (mob68) reward video ad SDK core, which no registry serves: the ad service is not rebuilt; its network check. */
package com.callarex.ad.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells which kind of network the device is on.
 */
public class NetworkUtil {

    /** Kind of network: none, Wi-Fi, or mobile (any other). */
    public enum NetworkType {
        NET_NO, NET_WIFI, NET_MOBILE
    }

    private NetworkUtil() {
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NET_NO;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NET_WIFI : NetworkType.NET_MOBILE;
    }
}
