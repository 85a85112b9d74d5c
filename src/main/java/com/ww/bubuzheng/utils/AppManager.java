package com.ww.bubuzheng.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's open activities, so that all of them can be finished at once.
 */
public class AppManager {
    /**
     * Created lazily, only inside the synchronized getter.
     */
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it, unless it is already finishing or only
     * being recreated for a configuration change.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Does nothing to the stack if the activity was never added.
            activityStack.remove(activity);
            if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // A copy, because finishing may call back into finishActivity and change the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Activities that are already finishing are skipped so finish() is not called twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here, not per item, so the stack holds no references even if finishing is still
        // under way.
        activityStack.clear();
    }

    /**
     * Leaves the app by finishing every open activity and dropping the in-memory login, so the
     * next start logs in again from what is stored.
     */
    public void AppExit() {
        finishAllActivity();
        // Stored preferences, including the user id, are left untouched.
        UserInfoUtils.setLoginData(null);
    }
}
