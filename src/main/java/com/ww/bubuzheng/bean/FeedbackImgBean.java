package com.ww.bubuzheng.bean;

/**
 * Reply of other/feedbackPhoto: the name the server gave the uploaded feedback picture.
 */
public class FeedbackImgBean {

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
     * Uploaded picture; photo_name is sent back with the feedback text.
     */
    public static class DataBean {

        private String photo_name;

        /**
         * This server-given name, not a local path, goes back with the feedback text; null when
         * the reply lacks it.
         */
        public String getPhoto_name() {
            return photo_name;
        }
    }
}
