/*
 * Converts between text in the pattern "yyyy年MM月dd日 HH:mm:ss" and millisecond timestamps held as
 * decimal strings, using the default time zone. Each method builds its own SimpleDateFormat, so no
 * formatter is shared between threads, and getCurrentTimeStamp chains getCurrentStrTime into
 * getTimeStamp.
 */
package com.tsy.sdk.myokhttp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */

public class TimeUtils {
    /**
     * 获取当前的时间字符串
     *
     * @return 转化后的时间字符串
     */
    public static String getCurrentStrTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long currentMillis = System.currentTimeMillis();
        Date date = new Date(currentMillis);
        return dateFormat.format(date);

    }

    /**
     * 获取当前的时间戳
     */
    public static String getCurrentTimeStamp() {
        // The value round-trips through text that only has seconds precision, so milliseconds are
        // dropped: a clock reading ending in 123 ms comes back ending in 000.
        String currentTime = getCurrentStrTime();
        return getTimeStamp(currentTime);
    }

    /**
     * 根据当前描述的字符串，获取转化后的时间戳
     *
     * @param strTime 转化
     * @return 转化后的时间戳
     */
    public static String getTimeStamp(String strTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String re_time = null;
        try {
            // Text that does not match the pattern leaves re_time null, and null is what gets
            // returned after the stack trace is printed.
            re_time = String.valueOf(dateFormat.parse(strTime).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * 根据时间戳来显示时间信息
     *
     * @param timeStamp 时间戳
     * @return 时间
     */
    public static String getStrTime(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        // A non-numeric or null timeStamp makes this line throw NumberFormatException.
        long time = Long.valueOf(timeStamp);

        Date getTime = new Date(time);
        return sdf.format(getTime);

    }
}
