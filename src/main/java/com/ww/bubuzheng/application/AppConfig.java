/*
 * Holds static settings and state for the whole process. MyApplication.registerWeChat fills in
 * api, and isLogin and payStatus stay 0 until some code assigns them.
 */
package com.ww.bubuzheng.application;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class AppConfig {

    //WeChat ID
    public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WEIXIN_APP_SECRET = "";
    public static IWXAPI api;
    public static long exitduration = 2 * 1000;
    public static long lastPressTime;
    public static final String APP_SHAPENAME = "bubuzheng";
    public static int isLogin;
    public static int payStatus;

}
