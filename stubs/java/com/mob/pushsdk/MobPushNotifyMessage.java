/* Stand-in for the MobTech push SDK (MobSDK, MobPush), which no registry serves: the push service is not rebuilt, its notification message. */
package com.mob.pushsdk;

import java.util.HashMap;

/**
 * A notification push message and its extras (key/value pairs the sender added).
 */
public class MobPushNotifyMessage {

    private HashMap<String, String> extrasMap = new HashMap<>();

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    /** Sets the extras, as the SDK does when a message arrives (and a test making one). */
    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }
}
