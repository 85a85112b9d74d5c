/*
 * Holds the parsed reply for one page of joinable groups: a status code and message at the top,
 * then a nested payload with paging fields, the user's join allowance, the group rows and the
 * invite share data. Apart from setIs_add there are no setters, so every value comes from the JSON
 * reply and stays as parsed, except a group row's joined flag.
 */
package com.ww.bubuzheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of group/addList, one page of groups the user can join.
 */
public class AddListBean {

    /**
     * Field names mirror the JSON keys exactly, snake_case included, because no field here carries
     * a name mapping; renaming a field would leave it unfilled.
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
     * One page of groups with the user's join allowance and the invite share data.
     */
    public static class DataBean {

        /**
         * 1 when another page follows, 0 on the last page.
         */
        private int has_more;
        private int page_curr;
        /**
         * Cursor sent back as last_index for the next page.
         */
        private int last_index;
        private int invite_num;
        private int can_add_num;
        /**
         * Gson leaves this null, not empty, when the reply lacks the key, as it does for the other
         * object fields here, so a reader checks it before iterating.
         */
        private List<GroupListBean> group_list;
        private ShareInfoBean share_info;

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public int getLast_index() {
            return last_index;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public int getCan_add_num() {
            return can_add_num;
        }

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * One group row.
         */
        public static class GroupListBean {

            private int group_id;
            private String name;
            private String face_url;
            private int sign_num;
            private int total_num;
            private int day_red_num;
            /**
             * Distance text as shown, e.g. "1.2km".
             */
            private String distance;
            /**
             * This is the only field with a setter, so a row's joined state can be changed after
             * parsing while every other value stays as the server sent it. A missing key reads as
             * false.
             */
            private boolean is_add;

            public int getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getSign_num() {
                return sign_num;
            }

            public int getTotal_num() {
                return total_num;
            }

            public int getDay_red_num() {
                return day_red_num;
            }

            public String getDistance() {
                return distance;
            }

            public boolean isIs_add() {
                return is_add;
            }

            public void setIs_add(boolean is_add) {
                this.is_add = is_add;
            }
        }

        /**
         * Invite share data; Serializable because it travels in a Bundle to InviteRewardActivity.
         */
        public static class ShareInfoBean implements Serializable {

            /**
             * All four fields are Strings, which are themselves Serializable, so the class can
             * travel in a Bundle without custom serialization code.
             */
            private String title;
            private String desc;
            private String img_url;
            private String jump_url;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getJump_url() {
                return jump_url;
            }
        }
    }
}
