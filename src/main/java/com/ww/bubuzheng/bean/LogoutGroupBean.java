package com.ww.bubuzheng.bean;

/**
 * Reply of group/logout; the screen reads only ok and msg.
 */
public class LogoutGroupBean {

    private int ok;
    private String msg;
    /**
     * DataBean has no fields, so nothing sent under data is kept.
     */
    private DataBean data;

    public int getOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Empty payload of a group logout.
     */
    public static class DataBean {

    }
}
