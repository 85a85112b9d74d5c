/*
 * Wraps one private SharedPreferences file named by AppConfig.APP_SHAPENAME. Each save goes
 * through an editor with apply, so the write happens asynchronously and the call returns at once.
 */
package com.ww.bubuzheng.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.MyApplication;

/**
 * The app's key-value store: one SharedPreferences file named after the app.
 */
public class SpUtils {

    /**
     * The file is looked up on every call, so MyApplication.context must be set before any method
     * here runs.
     */
    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences(AppConfig.APP_SHAPENAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as "" here, false for booleans and 0 for ints, so a stored default is
     * indistinguishable from an absent key.
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    /**
     * Removes every key, including the user id and tokens that SystemUtil.getHeaderInfo sends.
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
