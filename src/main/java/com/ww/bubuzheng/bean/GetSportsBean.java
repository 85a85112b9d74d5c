/*
 * Carries the home/getSports reply, whose data payload holds everything the poster shows: picture,
 * avatar, name, date, step and day counts and a code image. Callers reach it through getData;
 * curr_img_id and next_img_id form a pair of style ids, the current one and the next.
 */
package com.ww.bubuzheng.bean;

/**
 * Reply of home/getSports: the data drawn on the exercise poster.
 */
public class GetSportsBean {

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
     * Poster content for one day (today or yesterday) in one style.
     */
    public static class DataBean {

        private String img_url;
        private String face_url;
        private String name;
        private String date;
        /**
         * Step and day counts arrive as text ready to draw, not as numbers to compute with.
         */
        private String step_num;
        private String day_num;
        private String aqrcode_url;
        /**
         * Whether the left button shows is decided by the reply and kept unchanged here.
         */
        private boolean left_button_show;
        private int curr_img_id;
        private int next_img_id;

        public String getImg_url() {
            return img_url;
        }

        public String getFace_url() {
            return face_url;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getStep_num() {
            return step_num;
        }

        public String getDay_num() {
            return day_num;
        }

        public String getAqrcode_url() {
            return aqrcode_url;
        }

        public boolean isLeft_button_show() {
            return left_button_show;
        }

        public int getCurr_img_id() {
            return curr_img_id;
        }

        public int getNext_img_id() {
            return next_img_id;
        }
    }
}
