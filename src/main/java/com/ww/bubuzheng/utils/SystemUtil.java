package com.ww.bubuzheng.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.ww.bubuzheng.config.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Device and app facts, and the headers that identify the user to the server.
 */
public class SystemUtil {

    /**
     * The headers every request carries: the stored user id, secret key and token, the app's
     * version and the platform.
     */
    public static Map<String, String> getHeaderInfo() {
        Map<String, String> headers = new HashMap<>();
        // Missing keys give "" headers rather than absent ones.
        headers.put("user-id", SpUtils.getString("user_id"));
        headers.put("secret-key", SpUtils.getString("secret_key"));
        headers.put("access-token", SpUtils.getString("login_access_token"));
        // versionName can be null when the manifest sets none, and this header is then null.
        headers.put("version", getAppVersionName(MyApplication.context));
        headers.put("platform", "android");
        return headers;
    }

    /**
     * The channel the app was built for, from the manifest's meta-data "CHANNEL".
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get rather than getString because a numeric meta-data value is stored as an Integer,
            // e.g. 100, and getString would give null for it.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // An unset channel gives "".
        return "";
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Width of the display in pixels.
     */
    public static int getDisplayWidth(Context context) {
        // This follows orientation, so in landscape it is the longer side.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean areNotificationsEnabled(Context context) {
        // False when the user blocked the app's notifications. Single channels are not checked.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page where the user turns on this app's notifications.
     */
    public static void jumpToNotificationSetting(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The per-app notification page exists from Android 8 and needs EXTRA_APP_PACKAGE.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Older versions open the app details page, named by a "package:" URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Needed because context may be a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
