package com.ww.bubuzheng.bean;

/**
 * Reply of group/add, joining a red-packet group.
 */
public class AddGroupBean {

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
     * Payload of the join.
     */
    public static class DataBean {

        /**
         * Groups the user may still join after this one.
         */
        private int can_add_num;

        /**
         * Reads 0 both when no joins are left and when the key is absent.
         */
        public int getCan_add_num() {
            return can_add_num;
        }
    }
}
