/* Stand-in for the MobTech push SDK (MobSDK, MobPush), which no registry serves: the push service is not rebuilt, its receiver. */
package com.mob.pushsdk;

import android.content.Context;

/**
 * Hears push messages and push settings results.
 */
public interface MobPushReceiver {
    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);

    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);

    void onAliasCallback(Context context, String alias, int operation, int errorCode);
}
