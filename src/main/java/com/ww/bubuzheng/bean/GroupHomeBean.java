/*
 * Carries one page of the user's group list as plain nested objects read through getters, with no
 * setters or logic. The top level holds the ok code, the msg text and the DataBean payload.
 * DataBean holds the paging fields, the earnings block, the optional tip and the group rows.
 * Fields that are never set keep Java defaults: null for objects and lists, 0 for ints and false
 * for booleans.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of group/home: the user's red-packet groups, one page at a time.
 */
public class GroupHomeBean {

    /**
     * Unset, this reads 0; the class gives no meaning to any code itself.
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
     * Groups page with the user's group earnings and an optional join tip.
     */
    public static class DataBean {

        private int page_curr;
        /**
         * This is an int rather than a boolean, so it is compared as a number, and it reads 0 when
         * unset.
         */
        private int has_more;
        private UserInfoBean user_info;
        private TipGroupInfoBean tip_group_info;
        /**
         * The list is null, not empty, if it was never set, so check it before iterating.
         */
        private List<GroupListBean> group_list;

        public int getPage_curr() {
            return page_curr;
        }

        public int getHas_more() {
            return has_more;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public TipGroupInfoBean getTip_group_info() {
            return tip_group_info;
        }

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        /**
         * Group earnings (a decimal string) and unread messages.
         */
        public static class UserInfoBean {

            /**
             * The value is kept as text, so arithmetic needs parsing first; for example,
             * Double.parseDouble("1.50") gives 1.5.
             */
            private String red_money;
            private boolean is_new_msg;
            private int new_msg_num;

            public String getRed_money() {
                return red_money;
            }

            public boolean isIs_new_msg() {
                return is_new_msg;
            }

            public int getNew_msg_num() {
                return new_msg_num;
            }
        }

        /**
         * Group suggested to the user; an empty face_url means no tip.
         */
        public static class TipGroupInfoBean {

            private int group_id;
            private String name;
            private String face_url;

            public int getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }
        }

        /**
         * One group row with its latest message.
         */
        public static class GroupListBean {

            private int group_id;
            private String name;
            private String face_url;
            /**
             * This count is per group and is separate from UserInfoBean.new_msg_num; nothing here
             * ties the two together.
             */
            private int new_msg_num;
            private boolean is_owner;
            private String new_msg_content;
            private String msg_time;

            public int getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getNew_msg_num() {
                return new_msg_num;
            }

            public boolean isIs_owner() {
                return is_owner;
            }

            public String getNew_msg_content() {
                return new_msg_content;
            }

            public String getMsg_time() {
                return msg_time;
            }
        }
    }
}
