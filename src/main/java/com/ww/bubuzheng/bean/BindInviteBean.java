package com.ww.bubuzheng.bean;

/**
 * Reply of home/bindInvite, the invite code binding; only its status is read.
 */
public class BindInviteBean {

    /**
     * No data field, so any payload in the reply is skipped.
     */
    private int ok;
    private String msg;

    public int getOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }
}
