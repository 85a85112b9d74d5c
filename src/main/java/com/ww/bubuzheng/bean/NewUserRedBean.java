package com.ww.bubuzheng.bean;

/**
 * Reply of home/newUserRed: the user's balance after the newcomer cash red packet.
 */
public class NewUserRedBean {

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
     * New balance.
     */
    public static class DataBean {

        /**
         * Field names match the reply's keys, so renaming one leaves it unfilled.
         */
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * Balance in yuan.
         */
        public static class UserInfoBean {

            /**
             * A double, so a balance of 5 yuan prints as 5.0 unless it is formatted first.
             */
            private double money;

            public double getMoney() {
                return money;
            }
        }
    }
}
