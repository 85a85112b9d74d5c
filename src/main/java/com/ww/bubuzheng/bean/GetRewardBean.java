/*
 * Wraps the home/getReward reply so the claimed allowance is reached through getData,
 * getSubsidy_info and getReward_money in that order, each step possibly null if the reply omits
 * it.
 */
package com.ww.bubuzheng.bean;

/**
 * Reply of home/getReward: the exchange-shop allowance just claimed.
 */
public class GetRewardBean {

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
     * Claimed allowance.
     */
    public static class DataBean {

        private SubsidyInfoBean subsidy_info;

        public SubsidyInfoBean getSubsidy_info() {
            return subsidy_info;
        }

        /**
         * Allowance amount in yuan.
         */
        public static class SubsidyInfoBean {

            /**
             * A whole number of yuan, so a fractional allowance cannot be held here.
             */
            private int reward_money;

            public int getReward_money() {
                return reward_money;
            }
        }
    }
}
