package com.ww.bubuzheng.bean;

/**
 * Reply of clock/matchExtract, the withdrawal of a clock-in red packet.
 */
public class ExtractBean {

    private int ok;
    private String msg;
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
     * Payout details; err_code_des is read when ok is -1.
     */
    public static class DataBean {

        /**
         * Payout service's reason for a refused withdrawal.
         */
        private String err_code_des;

        /**
         * Read only when ok is -1; null whenever the reply lacks the key, so guard before showing
         * it.
         */
        public String getErr_code_des() {
            return err_code_des;
        }
    }
}
