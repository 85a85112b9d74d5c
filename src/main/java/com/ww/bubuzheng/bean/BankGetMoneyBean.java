package com.ww.bubuzheng.bean;

/**
 * Reply of bank/getMoney, the cash red packet opened with the bank's keys.
 */
public class BankGetMoneyBean {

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
     * Null when the reply carries no data.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Payload of the withdrawal.
     */
    public static class DataBean {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * What was got and what is left.
         */
        public static class UserInfoBean {

            /**
             * Amount of this red packet, in yuan.
             */
            private double get_money;
            /**
             * Keys left after opening.
             */
            private int key_num;
            /**
             * Balance text shown after the currency sign.
             */
            private String top_money;

            /**
             * Yuan as a double, e.g. 0.3 means 3 jiao.
             */
            public double getGet_money() {
                return get_money;
            }

            /**
             * 0 means no key is left to open another packet.
             */
            public int getKey_num() {
                return key_num;
            }

            /**
             * Text, not a number, so it shows exactly as the server formats it.
             */
            public String getTop_money() {
                return top_money;
            }
        }
    }
}
