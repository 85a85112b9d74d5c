package com.ww.bubuzheng.bean;

/**
 * Reply of task/reward: the coin reward of a home-page task.
 */
public class TaskRewardBean {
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
     * The updated balance.
     */
    public static class DataBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The user's balance after the reward.
         */
        public static class UserInfoBean {
            /**
             * This is a double, so a whole balance of 120 prints as 120.0 unless it is formatted
             * first.
             */
            private double power_coin;

            public double getPower_coin() {
                return power_coin;
            }
        }
    }
}
