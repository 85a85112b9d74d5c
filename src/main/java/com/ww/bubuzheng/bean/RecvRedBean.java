package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of group/recvRed: one page of the red packets the user received in a group.
 */
public class RecvRedBean {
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
     * One page of received red packets.
     */
    public static class DataBean {
        /**
         * A paged reply like the others. red_list holds only the current page.
         */
        private int has_more;
        private int page_curr;
        /**
         * This is null when the reply has no red_list key, so check it before iterating.
         */
        private List<RedListBean> red_list;

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public List<RedListBean> getRed_list() {
            return red_list;
        }

        /**
         * One received red packet.
         */
        public static class RedListBean {
            private String title;
            private String create_time;
            /**
             * This amount is text. Parse it before adding amounts up.
             */
            private String red_money;

            public String getTitle() {
                return title;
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
