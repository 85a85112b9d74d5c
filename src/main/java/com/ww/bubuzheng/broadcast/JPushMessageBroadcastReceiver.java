/*
 * Broadcast receiver whose onReceive reads neither the context nor the intent, so deliveries have
 * no effect; TAG is a fixed label.
 */
package com.ww.bubuzheng.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageBroadcastReceiver extends BroadcastReceiver {
    public final static String TAG = "JPushMessage";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
