/*
 * Stand-in for Bugly's crash-report SDK. The real one is served, but on start it reaches Tencent's
 * crash-report servers and loads native code, neither of which can run here; a crash-report
 * service is not rebuilt, so this one only notes that it was started.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/** Starts crash reporting; here it only logs the call. */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting stand-in started for " + appId + ", debug " + isDebug);
    }
}
