/*
 * Holds one page of a group ranking as nested objects read through getters. DataBean carries
 * paging, the user's own entry and the ranked member rows. The own entry and the row type have the
 * same six fields but are distinct classes, so code that draws both needs separate handling or a
 * copy. Absent objects and lists read as null, ints as 0 and booleans as false.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of group/inRanking: one page of a group's ranking and the user's own place.
 */
public class InRankingBean {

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
     * Ranking page.
     */
    public static class DataBean {

        /**
         * This is an int flag rather than a boolean, and it reads 0 when unset.
         */
        private int has_more;
        private int page_curr;
        private MyInfoBean my_info;
        private List<UserListBean> user_list;

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public MyInfoBean getMy_info() {
            return my_info;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        /**
         * The user's own place; total_val is shown followed by val_unit.
         */
        public static class MyInfoBean {

            private String name;
            private String face_url;
            private int ranking;
            /**
             * The value is text, so the reply's own formatting is kept as is; joining it with
             * val_unit adds no space, so "12" and "x" give "12x".
             */
            private String total_val;
            private String val_unit;
            private boolean is_vip;

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getRanking() {
                return ranking;
            }

            public String getTotal_val() {
                return total_val;
            }

            public String getVal_unit() {
                return val_unit;
            }

            public boolean isIs_vip() {
                return is_vip;
            }
        }

        /**
         * One ranked member.
         */
        public static class UserListBean {

            private String name;
            private String face_url;
            /**
             * The place comes from the reply and is not derived from list order; nothing here
             * checks that the two agree.
             */
            private int ranking;
            private String total_val;
            private String val_unit;
            private boolean is_vip;

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getRanking() {
                return ranking;
            }

            public String getTotal_val() {
                return total_val;
            }

            public String getVal_unit() {
                return val_unit;
            }

            public boolean isIs_vip() {
                return is_vip;
            }
        }
    }
}
