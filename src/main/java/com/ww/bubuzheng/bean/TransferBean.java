package com.ww.bubuzheng.bean;

/**
 * Reply of group/transfer: moving group red-packet earnings into the balance.
 */
public class TransferBean {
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
     * Amount moved, earnings left and the new balance.
     */
    public static class DataBean {
        /**
         * Amounts here are text while the balance below is a number; parse before comparing them.
         */
        private String transfer_money;
        /**
         * Group earnings left after the transfer, as decimal text.
         */
        private String red_money;
        /**
         * Null when the reply omits user_info.
         */
        private UserInfoBean user_info;

        public String getTransfer_money() {
            return transfer_money;
        }

        public String getRed_money() {
            return red_money;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The user's balance after the transfer.
         */
        public static class UserInfoBean {
            /**
             * Comes as a JSON number, unlike the text amounts above; 0 when missing.
             */
            private double money;

            public double getMoney() {
                return money;
            }
        }
    }
}
