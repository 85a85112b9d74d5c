/*
 * Holds the parsed reply for one page of a key ranking: a status code and message, then a payload
 * with paging fields, the user's own row and the ranked rows. MyInfoBean and UserListBean carry
 * the same four fields but stay separate types, so a change to one row shape does not carry over
 * to the other.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of bank/ranking, one page of the key ranking with the user's own place.
 */
public class BankRankingBean {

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
     * One page of ranked users.
     */
    public static class DataBean {

        /**
         * 1 when another page follows, 0 on the last page.
         */
        private int has_more;
        /**
         * page_curr is the page the server says it returned; has_more alone tells whether to ask
         * for another page.
         */
        private int page_curr;
        private MyInfoBean my_info;
        /**
         * Left null when the reply lacks the key, so a reader checks it before iterating.
         */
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
         * The user's own ranking row.
         */
        public static class MyInfoBean {

            /**
             * Ranking comes from the server as a number, so it is not derived from a row's place
             * in user_list.
             */
            private int ranking;
            private String name;
            private String face_url;
            private int total_key_num;

            public int getRanking() {
                return ranking;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getTotal_key_num() {
                return total_key_num;
            }
        }

        /**
         * One ranked user.
         */
        public static class UserListBean {

            private int ranking;
            private String name;
            private String face_url;
            private int total_key_num;

            public int getRanking() {
                return ranking;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getTotal_key_num() {
                return total_key_num;
            }
        }
    }
}
