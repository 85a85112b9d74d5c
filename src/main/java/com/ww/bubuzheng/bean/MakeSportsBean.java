package com.ww.bubuzheng.bean;

/**
 * Reply of home/makeSports: the rendered exercise poster to save.
 */
public class MakeSportsBean {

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
     * Address of the rendered poster.
     */
    public static class DataBean {

        /**
         * The only value returned; null when the key is absent, so check it before saving the
         * poster.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
