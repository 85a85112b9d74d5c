package com.ww.bubuzheng.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit conversion, number formatting and small checks used across screens.
 */
public class Utils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel, e.g. 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The value rounded half up to two decimals, e.g. 3.456 gives "3.46" and 2 gives "2.00".
     */
    public static String format2Decimal(double value) {
        // Going through String keeps the decimal form: new BigDecimal(2.675) is 2.67499.. and
        // rounds to 2.67, while "2.675" rounds to 2.68. NaN or infinity throw
        // NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Whether the text is an 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        // The second digit must be 3-9, e.g. "12345678901" is rejected.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Runs the task on the main thread.
     */
    public static void runOnUIThread(Runnable runnable) {
        // Always posts, so the task runs later even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
