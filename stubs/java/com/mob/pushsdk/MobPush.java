/* Stand-in for the MobTech push SDK (MobSDK, MobPush), which no registry serves: the push service is not rebuilt, so nothing arrives by itself; the registered receivers are kept and a test reaches them through MobPush.getPushReceivers(). */
package com.mob.pushsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Push SDK entry: receivers, alias and badge. Nothing is pushed in the stand-in; the receivers the
 * app adds are kept, in order, so that a test can hand one a message.
 */
public class MobPush {

    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();
    private static String alias;
    private static boolean showBadge;

    private MobPush() {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        RECEIVERS.remove(receiver);
    }

    /** The receivers added and not removed, oldest first (a copy). */
    public static List<MobPushReceiver> getPushReceivers() {
        return new ArrayList<>(RECEIVERS);
    }

    /** The alias that pushes to this user are sent to; the stand-in only keeps it. */
    public static void setAlias(String newAlias) {
        // This stub never calls the receivers' onAliasCallback; the real SDK reports the result
        // there.
        alias = newAlias;
    }

    public static void deleteAlias() {
        alias = null;
    }

    /** Whether the app icon shows a badge for pushes; the stand-in only keeps it. */
    public static void setShowBadge(boolean show) {
        showBadge = show;
    }
}
