package com.ww.bubuzheng.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps an activity's content above the system navigation bar when it lays out behind it.
 */
public class AndroidWordAround {

    /**
     * Whether the device shows an on-screen navigation bar, from the framework's
     * config_showNavigationBar and the qemu.hw.mainkeys override.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, and then the answer
        // stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure leaves the resource's answer unchanged.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemProperties.getMethod("get", String.class)
                    .invoke(systemProperties, "qemu.hw.mainkeys");
            // "1" means hardware keys and no bar, and "0" forces a bar. Any other value, including
            // "", keeps the resource's answer.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception ignored) {
        }
        return hasNavigationBar;
    }

    /**
     * Resizes the content's first child to the visible frame whenever the layout changes, so the
     * navigation bar does not cover it.
     */
    public static void assistActivity(View content) {
        new AndroidWordAround(content);
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams frameLayoutParams;

    private AndroidWordAround(View content) {
        // content must be a ViewGroup with at least one child, or this throws.
        mChildOfContent = ((ViewGroup) content).getChildAt(0);
        frameLayoutParams = mChildOfContent.getLayoutParams();
        // The listener holds this instance, so no field needs to keep it alive.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge, not the frame's height, becomes the child's height, e.g. a frame bottom
        // of 1920 px sets height = 1920.
        int usableHeightNow = r.bottom;
        // requestLayout triggers another global layout, so resizing only on a change stops a loop.
        // A bottom of 0 (frame not measured yet) is skipped.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
