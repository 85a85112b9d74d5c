package com.ww.bubuzheng.bean;

/**
 * Reply of group/double: doubling a red packet after a video; only ok is read.
 */
public class RedDoubleBean {
    private int ok;
    private String msg;
    /**
     * This is parsed but carries nothing. Read ok to tell whether the doubling went through.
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
     * Empty payload; the screen reloads the red packet record instead.
     */
    public static class DataBean {
    }
}
