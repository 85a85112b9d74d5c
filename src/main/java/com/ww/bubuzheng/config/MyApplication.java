/*
 * Application subclass that, on creation, publishes itself, its context and a Handler as statics,
 * then watches activity starts and stops. It keeps a count of started activities. When the count
 * reaches zero, the app is marked as in the background. The next start clears that mark and may
 * reopen StartActivity in a new task.
 */
package com.ww.bubuzheng.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ww.bubuzheng.ui.activity.GoodsPayActivity;
import com.ww.bubuzheng.ui.activity.StartActivity;
import com.ww.bubuzheng.ui.activity.group.JoinGroupActivity;

public class MyApplication extends Application {
    private static MyApplication application;
    public static Context context;
    public static Handler mainHandler;
    private boolean isRunInBackground;
    private int appCount;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = this;
        // Created in onCreate, which runs on the main thread, so this Handler posts to the main
        // looper.
        mainHandler = new Handler();
        initBackgroundCallBack();
    }

    /**
     * Called from onCreate: counts started activities to tell when the app goes to the background
     * and when it comes back.
     */
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStarted(Activity activity) {
                // Incremented before the check, so the count already includes the activity being
                // started.
                appCount++;
                if (isRunInBackground) {
                    //应用从后台回到前台需要执行的操作
                    back2App(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                // Zero means no activity of this app is in the started state.
                if (appCount == 0) {
                    //应用从前台退到后台需要执行的操作
                    leaveApp(activity);
                }

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }


            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Clears the flag first, so only the first start after going to the background can trigger a
     * relaunch. StartActivity is skipped for GoodsPayActivity, for JoinGroupActivity and for any
     * non-zero AppConfig.payStatus.
     */
    private void back2App(Activity activity) {
        isRunInBackground = false;
        if (activity != null && !(activity instanceof GoodsPayActivity) && !(activity instanceof JoinGroupActivity) && AppConfig.payStatus == 0) {
            Intent startActivity = new Intent(activity, StartActivity.class);
            // Required because startActivity is called on the Application, not on an Activity
            // context.
            startActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startActivity);
        }

    }

    private void leaveApp(Activity activity) {
        isRunInBackground = true;
    }

    public static MyApplication getApplication() {
        return application;
    }

}
