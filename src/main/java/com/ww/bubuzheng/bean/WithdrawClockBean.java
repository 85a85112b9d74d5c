package com.ww.bubuzheng.bean;

/**
 * Reply of match/matchExtract, fiveExtract and tenExtract: a match prize withdrawal; only ok is
 * read.
 */
public class WithdrawClockBean {
    private int ok;
    private String msg;
    /**
     * DataBean declares no fields, so Gson drops any keys inside data.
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
     * Empty payload.
     */
    public static class DataBean {
    }
}
