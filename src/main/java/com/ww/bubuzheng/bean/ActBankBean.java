package com.ww.bubuzheng.bean;

/**
 * Reply of bank/act, the activation of the bank's staff.
 */
public class ActBankBean {

    /**
     * Field names are the reply's JSON keys. A renamed field stays at its default, 0 or null.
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

    public DataBean getData() {
        return data;
    }

    /**
     * Payload of the activation.
     */
    public static class DataBean {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The user's balance after the activation.
         */
        public static class UserInfoBean {

            /**
             * Power coins left after the activation cost was taken.
             */
            private double power_coin;

            /**
             * A double, so a fractional balance keeps its decimals.
             */
            public double getPower_coin() {
                return power_coin;
            }
        }
    }
}
