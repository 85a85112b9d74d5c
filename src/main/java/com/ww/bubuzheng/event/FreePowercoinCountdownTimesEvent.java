/*
 * Carries one flag telling receivers whether the free powercoin countdown count has changed; the
 * value is fixed when the event is constructed.
 */
package com.ww.bubuzheng.event;

public class FreePowercoinCountdownTimesEvent {
    private boolean freePowercoinCountdownTimesChanged;

    public FreePowercoinCountdownTimesEvent(boolean freePowercoinCountdownTimesChanged) {
        this.freePowercoinCountdownTimesChanged = freePowercoinCountdownTimesChanged;
    }

    public boolean isFreePowercoinCountdownTimesChanged() {
        return freePowercoinCountdownTimesChanged;
    }
}
