/* Stand-in for the MobTech push SDK (MobSDK, MobPush), which no registry serves: the push service is not rebuilt, nothing is sent. */
package com.mob;

/**
 * MobTech SDK settings.
 */
public class MobSDK {

    private static boolean policyGranted;

    private MobSDK() {
    }

    /**
     * Records whether the user accepted the privacy policy. The real SDK takes an
     * OperationCallback here; the app passes none.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
