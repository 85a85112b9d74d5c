/*
 * Immutable event holding one pay-success flag, set at construction.
 */
package com.ww.bubuzheng.event;

public class WeChatPayEvent {

    private boolean isPaySuccess;

    public WeChatPayEvent(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public boolean getIsPaySuccess() {
        return isPaySuccess;
    }
}
