package com.ww.bubuzheng.bean;

/**
 * Reply of disk/drawVideo, the coins doubled after a wheel video.
 */
public class DrawVideoBean {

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
     * Payload of the video reward.
     */
    public static class DataBean {

        /**
         * Coins this reward added.
         */
        private int draw_power_coin;
        /**
         * Power coin balance after the reward.
         */
        private double power_coin;

        /**
         * Whole coins added, unlike the double balance; a missing key reads 0, not an error.
         */
        public int getDraw_power_coin() {
            return draw_power_coin;
        }

        /**
         * Already includes the reward, so do not add draw_power_coin to it again.
         */
        public double getPower_coin() {
            return power_coin;
        }
    }
}
