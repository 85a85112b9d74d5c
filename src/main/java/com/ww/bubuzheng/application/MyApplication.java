/*
 * Sets up app-wide state when the process starts: static references to the application, a
 * main-thread Handler, the WeChat API in AppConfig.api, push messaging, and crash reporting.
 */
package com.ww.bubuzheng.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * BaseApplication
 */

public class MyApplication extends Application {

    private static MyApplication application;

    public static Context context;

    public static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        // These statics are set before any SDK setup below. They stay null until onCreate runs, so
        // getApplication returns null before then.
        application = this;
        context = this;
        // The Handler is created in onCreate on the main thread, so it is bound to the main
        // looper.
        mainHandler = new Handler();

        registerWeChat();
        initJPush();

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }

    private void initJPush() {
        //调试，正式打包将此行代码注释掉
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    //注册微信AppID
    private void registerWeChat() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        AppConfig.api = WXAPIFactory.createWXAPI(this, AppConfig.WEIXIN_APP_ID, true);
        // 将该app注册到微信
        AppConfig.api.registerApp(AppConfig.WEIXIN_APP_ID);
    }

    public static MyApplication getApplication() {
        return application;
    }
}
