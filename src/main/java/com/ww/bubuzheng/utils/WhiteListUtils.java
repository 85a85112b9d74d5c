package com.ww.bubuzheng.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.ww.bubuzheng.config.MyApplication;

/**
 * Battery-optimisation whitelist: whether the app is exempt, and the system request to exempt it.
 */
public class WhiteListUtils {

    /**
     * Android 6.0+ only; callers must check the version.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isIgnoringBatteryOptimizations() {
        Context context = MyApplication.context;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Opens the system dialog that asks the user to stop optimising this app's battery use.
     */
    @SuppressLint("BatteryLife")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestIgnoreBatteryOptimizations() {
        // This is the application context, which is why NEW_TASK is added below.
        Context context = MyApplication.context;
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The "package:" URI names the app to exempt. The manifest must declare
        // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS for this action.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
