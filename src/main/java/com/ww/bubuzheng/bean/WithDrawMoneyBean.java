package com.ww.bubuzheng.bean;

/**
 * Reply of home/extractPage: the withdrawal page figures from friends' activity.
 */
public class WithDrawMoneyBean {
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
     * Today's friend amount and the total earnings.
     */
    public static class DataBean {
        /**
         * Amount friends brought in today, as decimal text.
         */
        private String today_friend_extract;
        /**
         * The user's total earnings, as decimal text.
         */
        private String my_earnings;

        /**
         * Text, so parse before arithmetic; null when the key is missing.
         */
        public String getToday_friend_extract() {
            return today_friend_extract;
        }

        /**
         * Same rule: decimal text, parsed before use, null when missing.
         */
        public String getMy_earnings() {
            return my_earnings;
        }
    }
}
