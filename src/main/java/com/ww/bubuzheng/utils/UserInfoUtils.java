package com.ww.bubuzheng.utils;

import android.text.TextUtils;

import com.ww.bubuzheng.bean.LoginBean;

/**
 * The logged-in user's data, held for the life of the process; the user id itself is stored in
 * SpUtils so that a later start can log in again with it.
 */
public class UserInfoUtils {
    /**
     * Plain static fields: both values are lost when the process dies.
     */
    private static LoginBean.DataBean loginData;
    /**
     * Starts at 0 in each new process.
     */
    private static int freePowercoinCountdownTimes;

    public static void setLoginData(LoginBean.DataBean data) {
        loginData = data;
    }

    public static LoginBean.DataBean getLoginData() {
        return loginData;
    }

    public static boolean isLogin() {
        // True only once login data is in memory; a stored user id alone does not count.
        return loginData != null;
    }

    public static boolean hasUserId() {
        return !TextUtils.isEmpty(SpUtils.getString("user_id"));
    }

    public static String getUserId() {
        return SpUtils.getString("user_id");
    }

    public static boolean isVipUser() {
        // isLogin() comes first so loginData is never dereferenced while null.
        return isLogin() && loginData.isIs_vip();
    }

    public static boolean isNewUser() {
        return isLogin() && loginData.isIs_discount_user();
    }

    public static int getFreePowercoinCountdownTimes() {
        return freePowercoinCountdownTimes;
    }

    public static void setFreePowercoinCountdownTimes(int times) {
        freePowercoinCountdownTimes = times;
    }
}
