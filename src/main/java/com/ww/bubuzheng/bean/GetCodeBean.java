package com.ww.bubuzheng.bean;

/**
 * Reply of home/getCode (SMS code sent); only ok and msg are read.
 */
public class GetCodeBean {

    /**
     * There is no data field, so any payload in this reply is dropped.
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
