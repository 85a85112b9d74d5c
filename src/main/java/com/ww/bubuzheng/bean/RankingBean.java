/*
 * Holds one page of the group ranking reply: the ok code and msg, then data with the paging
 * fields, that page's ranked groups and the user's own groups. Both lists use the same
 * GroupListBean row type, so one row layout serves the general ranking and the user's entries. The
 * outer types are read-only, but every row field has a setter, so rows can be changed in code
 * after parsing.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of group/ranking: one page of the red-packet group ranking.
 */
public class RankingBean {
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
     * One page of ranked groups and the user's own ranked groups.
     */
    public static class DataBean {
        /**
         * Paging flag held as an int, not a boolean; a reply that omits it reads as 0.
         */
        private int has_more;
        /**
         * Number of the page this reply holds.
         */
        private int page_curr;
        /**
         * Rows are kept in the order the reply lists them; nothing here sorts them.
         */
        private List<GroupListBean> group_list;
        /**
         * The user's own groups; null or empty when none is ranked.
         */
        private List<GroupListBean> my_group_list;

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public List<GroupListBean> getMy_group_list() {
            return my_group_list;
        }

        /**
         * One ranked group: owner, place, members and red packets sent.
         */
        public static class GroupListBean {
            /**
             * The place number travels in the row itself and does not depend on the row's index in
             * its list.
             */
            private int ranking;
            /**
             * Kept as text, so compare ids with equals rather than ==.
             */
            private String group_id;
            private String face_url;
            private String name;
            private String address;
            private String user_name;
            /**
             * Both counts are primitive ints, so a row that lacks either key shows 0 rather than
             * null.
             */
            private int sign_num;
            private int red_num;

            public int getRanking() {
                return ranking;
            }

            /**
             * With a setter on every field a row can change after parsing, and the change is seen
             * by any list that holds the same row object.
             */
            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getFace_url() {
                return face_url;
            }

            public void setFace_url(String face_url) {
                this.face_url = face_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public int getSign_num() {
                return sign_num;
            }

            public void setSign_num(int sign_num) {
                this.sign_num = sign_num;
            }

            public int getRed_num() {
                return red_num;
            }

            public void setRed_num(int red_num) {
                this.red_num = red_num;
            }
        }
    }
}
