package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of group/progress: how far the user's contribution to the group red packet has come.
 */
public class GroupProgressBean {

    /**
     * Nothing here assigns these fields, so a missing key leaves ok at 0 and data null.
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
     * Contribution rate in percent and the tasks that raise it.
     */
    public static class DataBean {

        /**
         * Percent, so 42.5 means 42.5% of the way; a double, unlike the float progress_val of
         * GroupMessageBean.
         */
        private double curr_rate;
        private List<TaskListBean> task_list;
        private ShareInfoBean share_info;

        public double getCurr_rate() {
            return curr_rate;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * One task; task_type 1 invite friends, 2 watch a video, 3 give power coins. Also filled by
         * the screen from group/devote.
         */
        public static class TaskListBean {

            /**
             * Unlike the other reply fields, task entries have setters, so the screen can build
             * them itself from a group/devote reply as well as parse them.
             */
            private int task_type;
            private String title;
            private String red_desc;
            private String button_name;

            public int getTask_type() {
                return task_type;
            }

            /**
             * Values other than 1 to 3 have no listed task, so a switch on task_type needs a
             * default branch.
             */
            public void setTask_type(int task_type) {
                this.task_type = task_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRed_desc() {
                return red_desc;
            }

            public void setRed_desc(String red_desc) {
                this.red_desc = red_desc;
            }

            public String getButton_name() {
                return button_name;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }
        }

        /**
         * Link shared to WeChat: target address, title, description and picture.
         */
        public static class ShareInfoBean {

            /**
             * Same fields as GroupMessageBean's ShareInfoBean but a separate type; the two do not
             * convert into each other.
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
    }
}
