/*
 * Holds the reply for the current seven-day challenge: ok and msg, then data with the period
 * summary, the user's own entry, the first ranking page with its has_more flag, and a share card.
 * Further ranking pages come in SevenUsersBean, which reuses this file's UserListBean row, so
 * changing that row changes both replies. Several counts arrive as text, such as stage_num,
 * sign_num, step_num and bonus_money, while others are numbers. invite_num is an int in the user's
 * entry but a String in ranking rows, so the two can't be compared without parsing. All fields are
 * read-only, and a key the reply leaves out keeps the Java default of null, zero or false.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of task/sevenInfo: the current seven-day challenge with its ranking and the user's place.
 */
public class SevenInfo {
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
     * The period, the user's entry, the first page of the ranking and the share card.
     */
    public static class DataBean {
        private SevenInfoBean seven_info;
        private MyInfoBean my_info;
        private List<UserListBean> user_list;
        /**
         * Tells whether more ranking rows follow user_list; those later rows come in the separate
         * sevenUsers reply.
         */
        private int has_more;
        private ShareInfoBean share_info;

        public SevenInfoBean getSeven_info() {
            return seven_info;
        }

        public MyInfoBean getMy_info() {
            return my_info;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public int getHas_more() {
            return has_more;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * The running period: number, entrants, prize pool and seconds left.
         */
        public static class SevenInfoBean {
            /**
             * Period number as decimal text.
             */
            private String stage_num;
            /**
             * The number of entrants arrives as text, so parse it before any arithmetic.
             */
            private String sign_num;
            /**
             * An int, unlike the text bonus_money in the entry and row types.
             */
            private int bonus_pool;
            /**
             * Seconds until the period ends; 0 once it has ended.
             */
            private long count_down_times;

            public String getStage_num() {
                return stage_num;
            }

            public String getSign_num() {
                return sign_num;
            }

            public int getBonus_pool() {
                return bonus_pool;
            }

            /**
             * A long count of seconds; for example 90061 splits into 1 day, 1 hour, 1 minute and 1
             * second (86400 + 3600 + 60 + 1).
             */
            public long getCount_down_times() {
                return count_down_times;
            }
        }

        /**
         * The user's own entry in the challenge.
         */
        public static class MyInfoBean {
            /**
             * A missing key reads as false, the same as "not entered".
             */
            private boolean is_sign;
            /**
             * Display text for the user's place, unlike the int ranking held in UserListBean.
             */
            private String ranking_title;
            private String name;
            private String face_url;
            private String step_num;
            /**
             * An int here but a String in UserListBean.
             */
            private int invite_num;
            private String bonus_money;

            public boolean isIs_sign() {
                return is_sign;
            }

            public String getRanking_title() {
                return ranking_title;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public String getStep_num() {
                return step_num;
            }

            public int getInvite_num() {
                return invite_num;
            }

            public String getBonus_money() {
                return bonus_money;
            }
        }

        /**
         * One ranked participant of the seven-day challenge.
         */
        public static class UserListBean {
            /**
             * The place as sent in the reply; rows are not sorted here.
             */
            private int ranking;
            private String name;
            private String face_url;
            private String step_num;
            private String invite_num;
            private String bonus_money;

            public int getRanking() {
                return ranking;
            }

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public String getStep_num() {
                return step_num;
            }

            public String getInvite_num() {
                return invite_num;
            }

            public String getBonus_money() {
                return bonus_money;
            }
        }

        /**
         * Share card: title, description, picture and link.
         */
        public static class ShareInfoBean {
            /**
             * Has the same keys as the share card in PupilInfoBean but is a separate type, so one
             * can't be passed where the other is expected.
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
