package com.ww.bubuzheng.bean;

/**
 * Reply of task/commentReward, the reward for rating the app.
 */
public class CommentRewardBean {

    /**
     * Field names are the reply's JSON keys.
     */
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
     * Payload of the reward; no field of it is read.
     */
    public static class DataBean {
    }
}
