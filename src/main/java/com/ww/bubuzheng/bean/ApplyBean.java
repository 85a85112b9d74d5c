package com.ww.bubuzheng.bean;

/**
 * Reply of task/sevenSign, the sign-up for the seven-day challenge.
 */
public class ApplyBean {

    private int ok;
    private String msg;
    private DataBean data;

    public int getOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * DataBean has no fields, so Gson skips every key inside data.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Payload of the sign-up; no field of it is read.
     */
    public static class DataBean {
    }
}
