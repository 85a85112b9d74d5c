package com.ww.bubuzheng.utils;

import android.util.Log;

/**
 * Debug logging under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "bubuzheng";

    public static void i(String msg) {
        // There is no build-type check, so messages are written in release builds too.
        Log.i(TAG, msg);
    }
}
