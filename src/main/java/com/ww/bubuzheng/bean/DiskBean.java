package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of disk/infos, the lucky wheel and its recent winners.
 */
public class DiskBean {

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
     * The wheel and the winner lines.
     */
    public static class DataBean {

        private DiskInfoBean disk_info;
        /**
         * Null when the reply omits red_list, and it may also be empty, so check both before
         * iterating.
         */
        private List<RedListBean> red_list;

        public DiskInfoBean getDisk_info() {
            return disk_info;
        }

        public List<RedListBean> getRed_list() {
            return red_list;
        }

        /**
         * The wheel's picture and the user's draws.
         */
        public static class DiskInfoBean {

            private String pic_url;
            /**
             * Draws made today.
             */
            private int draw_count;
            /**
             * Extra-draw grants taken today.
             */
            private int today_jump_count;

            public String getPic_url() {
                return pic_url;
            }

            /**
             * Both counters are per day; a missing key also reads 0, which looks the same as no
             * draws.
             */
            public int getDraw_count() {
                return draw_count;
            }

            public int getToday_jump_count() {
                return today_jump_count;
            }
        }

        /**
         * One recent winner.
         */
        public static class RedListBean {

            private String name;
            private String face_url;

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }
        }
    }
}
