/*
 * Immutable event pairing an authorization flag with a code string; the constructor sets both, and
 * afterwards they are only read.
 */
package com.ww.bubuzheng.event;

public class WeChatLoginEvent {
    private boolean mAuthorizedStatus;
    private String code;

    public WeChatLoginEvent(boolean authorizedStatus, String code) {
        mAuthorizedStatus = authorizedStatus;
        this.code = code;
    }

    public boolean isAuthorizedStatus() {
        return mAuthorizedStatus;
    }

    public String getCode() {
        return code;
    }
}
