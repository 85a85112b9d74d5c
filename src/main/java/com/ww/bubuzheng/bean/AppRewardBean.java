package com.ww.bubuzheng.bean;

/**
 * Reply of task/appReward, the power coins for a downloaded app.
 */
public class AppRewardBean {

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

    public DataBean getData() {
        return data;
    }

    /**
     * Payload of the reward.
     */
    public static class DataBean {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The reward granted.
         */
        public static class UserInfoBean {

            /**
             * Power coins granted by this reward.
             */
            private int power_coin;

            /**
             * An int here, while ActBankBean reads power_coin as a double. A fractional value in
             * this reply fails to parse.
             */
            public int getPower_coin() {
                return power_coin;
            }
        }
    }
}
