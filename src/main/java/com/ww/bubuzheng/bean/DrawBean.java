package com.ww.bubuzheng.bean;

/**
 * Reply of disk/draw, one spin of the lucky wheel.
 */
public class DrawBean {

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
     * The prize and the user's coins after the spin.
     */
    public static class DataBean {

        private DiskInfoBean disk_info;
        private UserInfoBean user_info;

        public DiskInfoBean getDisk_info() {
            return disk_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The prize.
         */
        public static class DiskInfoBean {

            /**
             * Draws made today, this one included.
             */
            private int draw_count;
            /**
             * 2 red packet, 3 power coins, 4 free exchange.
             */
            private int luck_type;
            /**
             * Prize amount as text.
             */
            private String luck_value;

            /**
             * Includes this draw, so after the first spin of a day it is 1.
             */
            public int getDraw_count() {
                return draw_count;
            }

            /**
             * Only 2, 3 and 4 are listed; a missing key reads 0, which matches none of them.
             */
            public int getLuck_type() {
                return luck_type;
            }

            /**
             * Text for every luck_type; parse it as the amount for that prize type before any
             * arithmetic.
             */
            public String getLuck_value() {
                return luck_value;
            }
        }

        /**
         * The user's coins after the spin.
         */
        public static class UserInfoBean {

            private double power_coin;
            /**
             * Countdown of the free power coin exchange, as the login data holds it.
             */
            private int free_powercoin_countdown_times;

            public double getPower_coin() {
                return power_coin;
            }

            public int getFree_powercoin_countdown_times() {
                return free_powercoin_countdown_times;
            }
        }
    }
}
