package com.ww.bubuzheng.bean;

/**
 * Reply of home/extract: a withdrawal request; the error fields are read when ok is -1.
 */
public class ToExtractBean {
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
     * Null when the reply has no data object, so check it before reading the error fields.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * The payout result code and its description.
     */
    public static class DataBean {
        /**
         * Null when the key is missing.
         */
        private String err_code;
        private String err_code_des;

        public String getErr_code() {
            return err_code;
        }

        public String getErr_code_des() {
            return err_code_des;
        }
    }
}
