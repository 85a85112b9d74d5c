package com.ww.bubuzheng.bean;

/**
 * Reply of group/rob: grabbing a group red packet; data is read only on codes 271 and 291.
 */
public class RobRedPackageBean {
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
     * Why a grab was refused.
     */
    public static class DataBean {
        /**
         * Code 271: dialog title.
         */
        private String err_title;
        /**
         * Code 271: dialog text.
         */
        private String err_content;
        /**
         * Code 291: red packets grabbed so far, shown in the unlock dialog.
         */
        private int total_red_count;

        public String getErr_title() {
            return err_title;
        }

        public String getErr_content() {
            return err_content;
        }

        /**
         * Outside code 291 this key is absent and the field stays 0. The err fields then stay
         * null.
         */
        public int getTotal_red_count() {
            return total_red_count;
        }
    }
}
