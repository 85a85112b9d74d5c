package com.ww.bubuzheng.bean;

/**
 * Reply of group/create, a new red-packet group.
 */
public class CreateGroupBean {

    /**
     * Field names are the reply's JSON keys.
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
     * Payload of the creation.
     */
    public static class DataBean {

        /**
         * 0 when the key is absent.
         */
        private int create_group_id;

        public int getCreate_group_id() {
            return create_group_id;
        }
    }
}
