package com.ww.bubuzheng.bean;

/**
 * Reply of task/dayReward, the power coins of a newcomer or daily task.
 */
public class DayRewardBean {

    /**
     * Field names are the reply's keys, so renaming one leaves that value at null or 0.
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
         * The user's coins after the reward.
         */
        public static class UserInfoBean {

            /**
             * Power coin balance after the reward.
             */
            private double power_coin;
            /**
             * Coins this reward added, as text.
             */
            private String add_power_coin;

            public double getPower_coin() {
                return power_coin;
            }

            /**
             * Text, not a number: parse it before any arithmetic with the double balance.
             */
            public String getAdd_power_coin() {
                return add_power_coin;
            }
        }
    }
}
