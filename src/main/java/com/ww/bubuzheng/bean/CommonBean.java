package com.ww.bubuzheng.bean;

/**
 * Reply of the requests that carry no payload the app reads; only its status is read.
 */
public class CommonBean {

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
