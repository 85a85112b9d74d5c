/*
 * Holds the parsed reply to opening the weekly red packet as nested read-only holders: the ok code
 * and msg at the top, data wrapping week_red, and week_red split into the packet's state and two
 * share cards. No class here has setters, so values come only from the parsed reply, with field
 * names following the reply's keys. A key the reply leaves out keeps the Java default, so objects
 * read as null and numbers as zero. info.status tells which of the two cards applies.
 */
package com.ww.bubuzheng.bean;

/**
 * Reply of home/openWeekRed: the weekly red packet just opened.
 */
public class OpenWeekRedBean {

    /**
     * Primitive, so a reply without ok reads as 0, the same as an explicit 0.
     */
    private int ok;
    private String msg;
    /**
     * Null when the reply carries no data object, so check it before reading week_red.
     */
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
     * Weekly red packet.
     */
    public static class DataBean {

        private WeekRedBean week_red;

        public WeekRedBean getWeek_red() {
            return week_red;
        }

        /**
         * State plus what to share: invite_share_info while status is 0, show_share_info once it is
         * 1.
         */
        public static class WeekRedBean {

            /**
             * Nothing here ties the presence of a share card to info.status, so either card field
             * can be null whatever the status is.
             */
            private InfoBean info;
            private InviteShareInfoBean invite_share_info;
            private ShowShareInfoBean show_share_info;

            public InfoBean getInfo() {
                return info;
            }

            public InviteShareInfoBean getInvite_share_info() {
                return invite_share_info;
            }

            public ShowShareInfoBean getShow_share_info() {
                return show_share_info;
            }

            /**
             * Status, amount, invited users and seconds left.
             */
            public static class InfoBean {

                private int status;
                /**
                 * A double, so an amount such as 0.3 is not held exactly; round it when formatting
                 * for display.
                 */
                private double red_money;
                private int user_num;
                /**
                 * Whole seconds as an int; for example 3600 means one hour remains and 0 means
                 * none.
                 */
                private int count_down_times;

                public int getStatus() {
                    return status;
                }

                public double getRed_money() {
                    return red_money;
                }

                public int getUser_num() {
                    return user_num;
                }

                public int getCount_down_times() {
                    return count_down_times;
                }
            }

            /**
             * Link shared to invite friends.
             */
            public static class InviteShareInfoBean {

                /**
                 * These are the same four keys as in ShowShareInfoBean, but each card is its own
                 * type so it maps to its own key in the reply.
                 */
                private String jump_url;
                private String title;
                private String desc;
                private String img_url;

                public String getJump_url() {
                    return jump_url;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getImg_url() {
                    return img_url;
                }
            }

            /**
             * Link shared to show the red packet off.
             */
            public static class ShowShareInfoBean {

                private String jump_url;
                private String title;
                private String desc;
                private String img_url;

                public String getJump_url() {
                    return jump_url;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
