package com.ww.bubuzheng.bean;

/**
 * Reply of clock/makeShowoff: the generated clock-in show-off picture.
 */
public class MakeShowOffBean {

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
     * Address of the generated picture.
     */
    public static class DataBean {

        /**
         * The only value returned; null when the key is absent, so check it before loading the
         * picture.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
