package com.ww.bubuzheng.bean;

/**
 * Reply of config/timeStamp: the server time used to sign reward and payment requests.
 */
public class TimeStampBean {
    /**
     * Gson sets these fields from the JSON keys of the same name, so renaming a field breaks
     * parsing.
     */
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
     * The server timestamp.
     */
    public static class DataBean {
        /**
         * Server time in seconds; signed together with the user id and login token.
         */
        private int timeStamp;

        /**
         * Gives 0 when the reply has no timeStamp, as Gson then leaves the field at its default.
         */
        public int getTimeStamp() {
            return timeStamp;
        }
    }
}
