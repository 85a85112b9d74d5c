/*
 * Static fields shared by the whole process: some constants, plus mutable values that any class
 * can read or overwrite without synchronization.
 */
package com.ww.bubuzheng.config;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ww.bubuzheng.bean.ConfigBaseBean;

import java.util.List;

public class AppConfig {
    /**
     * Null until some code assigns it.
     */
    public static IWXAPI api;
    public static long lastPressTime;
    public static long exitduration = 2000;

    public static final String APP_SHAPENAME = "bubuzheng";
    public static boolean isOpenNetLog = false;
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";
    public static final String WEIXIN_APP_SECRET = "";
    /**
     * Null until assigned, so readers must check it before iterating.
     */
    public static List<ConfigBaseBean.DataBean.PayTipInfoBean> pay_tip_info;
    /**
     * MyApplication.back2App opens StartActivity only while this is 0.
     */
    public static int payStatus;
    public static int acquireWechatStep;
    public static String vip_button_title;
    public static boolean isRegular = true;

    public static String vip_button_money;
    public static String NativeBannerCode = "NATIVE_BANNER_CODE_PLACEHOLDER";
    public static boolean isAndroidReview = false;
    public static int extractType = 1;

    public static String tencentAdvertisementAppId = "TENCENT_AD_APP_ID_PLACEHOLDER";

}
