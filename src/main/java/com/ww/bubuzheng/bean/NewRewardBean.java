package com.ww.bubuzheng.bean;

/**
 * Reply of task/newReward; ok 256 means the task is not finished and 294 that steps are not synced.
 */
public class NewRewardBean {

    private int ok;
    /**
     * There is no data field: ok alone tells success from failure, and msg carries the text to
     * show.
     */
    private String msg;

    public int getOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }
}
