package com.ww.bubuzheng.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Splits countdown seconds into two-digit hour, minute and second fields, and tells whether the
 * user opens the app for the first time today.
 */
public class TimeUtils {

    public static String getHours(int seconds) {
        // Hours are not capped at 24, e.g. 90000 gives "25".
        return twoDigits(seconds / 3600);
    }

    public static String getMins(int seconds) {
        // E.g. 3725 % 3600 = 125 and 125 / 60 = 2, giving "02".
        return twoDigits(seconds % 3600 / 60);
    }

    public static String getSeconds(int seconds) {
        return twoDigits(seconds % 60);
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String formatTimeToShow(int seconds) {
        return getHours(seconds) + ":" + getMins(seconds) + ":" + getSeconds(seconds);
    }

    /**
     * True unless today's date is the one stored under "LoginTime" in "LastLoginTime", the
     * preference the caller writes after its once-a-day prompt.
     */
    public static boolean isTodayFirstLogin(Context context) {
        String lastTime = context.getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE)
                .getString("LoginTime", "");
        // Formatted in the device's time zone, so "today" changes at local midnight.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return !today.equals(lastTime);
    }

    private static String twoDigits(int value) {
        // Expects a non-negative value.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
