package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of home/sign: the daily sign-in and its reward.
 */
public class SignInBean {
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
     * The sign-in result.
     */
    public static class DataBean {
        private SignInfoBean sign_info;

        public SignInfoBean getSign_info() {
            return sign_info;
        }

        /**
         * Sign-in streak and the reward for today.
         */
        public static class SignInfoBean {
            /**
             * Days signed in a row, 1 to 7; day 7 pays cash.
             */
            private int day_num;
            /**
             * This is an int, while sign_money is a double amount.
             */
            private int sign_power_coin;
            private double sign_money;
            /**
             * Coins of days 1 to 6, in order; at least six entries.
             */
            private List<Integer> power_coin_list;
            private double power_coin;
            private double money;

            /**
             * Runs from 1 to 7. For days 1 to 6, power_coin_list at index day_num - 1 holds that
             * day's coins; day 3 reads index 2. Day 7 has no entry.
             */
            public int getDay_num() {
                return day_num;
            }

            public int getSign_power_coin() {
                return sign_power_coin;
            }

            public double getSign_money() {
                return sign_money;
            }

            /**
             * Entries are Integer objects, so unboxing a null entry throws.
             */
            public List<Integer> getPower_coin_list() {
                return power_coin_list;
            }

            /**
             * power_coin is a double even though the list entries are ints.
             */
            public double getPower_coin() {
                return power_coin;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
