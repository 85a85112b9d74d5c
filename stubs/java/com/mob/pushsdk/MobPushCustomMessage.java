/* Stand-in for the MobTech push SDK (MobSDK, MobPush), which no registry serves: the push service is not rebuilt, its custom (silent) message. */
package com.mob.pushsdk;

/**
 * A custom (silent) push message.
 */
public class MobPushCustomMessage {
}
