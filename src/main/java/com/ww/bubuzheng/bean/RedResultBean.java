/*
 * Holds the reply for an opened red packet: the ok code and msg, then data with the user's own
 * share, red_num, a description of the action button and one page of receiver rows. Amounts come
 * in two types. The user's red_money is a double, while each receiver's red_money is text, so each
 * needs its own formatting. All fields are read-only, filled only from the parsed reply.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of group/redLog: an opened red packet with who got how much.
 */
public class RedResultBean {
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
     * The user's share, the button to show and one page of receivers.
     */
    public static class DataBean {
        /**
         * A double, so an amount such as 0.1 is not held exactly; round it when formatting.
         */
        private double red_money;
        private int red_num;
        private ButtonInfoBean button_info;
        /**
         * has_more and page_curr page through user_list only; the other data fields describe the
         * packet as a whole.
         */
        private int has_more;
        private int page_curr;
        private List<UserListBean> user_list;

        public double getRed_money() {
            return red_money;
        }

        public int getRed_num() {
            return red_num;
        }

        public ButtonInfoBean getButton_info() {
            return button_info;
        }

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        /**
         * The action button under the result: 1 creates a group, 2 doubles the packet.
         */
        public static class ButtonInfoBean {
            /**
             * A reply without type reads as 0, which matches neither the 1 nor the 2 listed above.
             */
            private int type;
            private String title;
            private String desc;
            private String red_desc;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getRed_desc() {
                return red_desc;
            }
        }

        /**
         * One member who took a share of the packet.
         */
        public static class UserListBean {
            private String name;
            private String face_url;
            private String create_time;
            /**
             * Held as text, unlike the double red_money of DataBean, so parse it before doing any
             * arithmetic.
             */
            private String red_money;

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRed_money() {
                return red_money;
            }
        }
    }
}
