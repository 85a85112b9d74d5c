/*
 * Shows short toasts on the application context, so no activity is needed.
 */
package com.ww.bubuzheng.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.ww.bubuzheng.config.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        // Null or empty text shows nothing, and the resource overload passes through this check
        // too.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(MyApplication.context.getString(resId));
    }
}
