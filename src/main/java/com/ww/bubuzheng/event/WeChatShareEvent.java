/*
 * Immutable event holding one share-success flag, set only by its constructor.
 */
package com.ww.bubuzheng.event;

public class WeChatShareEvent {

    private boolean isShareSuccess;

    public WeChatShareEvent(boolean isShareSuccess) {
        this.isShareSuccess = isShareSuccess;
    }

    public boolean getIsShareSuccess() {
        return isShareSuccess;
    }
}
