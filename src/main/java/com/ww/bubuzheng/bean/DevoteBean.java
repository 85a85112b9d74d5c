/*
 * Holds one parsed response: a status code and message, and a data block with an id, a video
 * count, a group section with a rate and a task list, a user section with a coin balance, and a
 * tip message. Every member is a stored value behind a getter and setter, with no checks, and is
 * named after the keys in the sample JSON kept in the comments.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

public class DevoteBean {


    /**
     * ok : 1
     * msg : success
     * data : {"new_red_id":130108,"video_count":4,"group_info":{"curr_rate":0.34,"task_list":[{"task_type":1,"title":"新用户奖励","red_desc":"￥9.36","button_name":"已完成"},{"task_type":2,"title":"浏览10个视频","red_desc":"￥0.4","button_name":"去赚钱","video_count":5},{"task_type":3,"title":"邀请好友赚钱","red_desc":"赚40%","button_name":"我要邀好友"}]},"user_info":{"power_coin":0},"tip_msg":"请邀请好友获得尊贵等级，完成分享和观看任务可以获得很多随机收益！"}
     */

    private int ok;
    private String msg;
    /**
     * data stays null until set, and the group and user sections inside it can each be null as
     * well.
     */
    private DataBean data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * new_red_id : 130108
         * video_count : 4
         * group_info : {"curr_rate":0.34,"task_list":[{"task_type":1,"title":"新用户奖励","red_desc":"￥9.36","button_name":"已完成"},{"task_type":2,"title":"浏览10个视频","red_desc":"￥0.4","button_name":"去赚钱","video_count":5},{"task_type":3,"title":"邀请好友赚钱","red_desc":"赚40%","button_name":"我要邀好友"}]}
         * user_info : {"power_coin":0}
         * tip_msg : 请邀请好友获得尊贵等级，完成分享和观看任务可以获得很多随机收益！
         */

        private int new_red_id;
        /**
         * This video_count belongs to the data block and is separate from the per-task video_count
         * in TaskListBean; the sample gives 4 here and 5 on one task.
         */
        private int video_count;
        private GroupInfoBean group_info;
        private UserInfoBean user_info;
        private String tip_msg;

        public int getNew_red_id() {
            return new_red_id;
        }

        public void setNew_red_id(int new_red_id) {
            this.new_red_id = new_red_id;
        }

        public int getVideo_count() {
            return video_count;
        }

        public void setVideo_count(int video_count) {
            this.video_count = video_count;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBean group_info) {
            this.group_info = group_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public void setTip_msg(String tip_msg) {
            this.tip_msg = tip_msg;
        }

        /**
         * curr_rate is a double, so fractions such as the sample 0.34 are held as they arrive.
         */
        public static class GroupInfoBean {
            /**
             * curr_rate : 0.34
             * task_list : [{"task_type":1,"title":"新用户奖励","red_desc":"￥9.36","button_name":"已完成"},{"task_type":2,"title":"浏览10个视频","red_desc":"￥0.4","button_name":"去赚钱","video_count":5},{"task_type":3,"title":"邀请好友赚钱","red_desc":"赚40%","button_name":"我要邀好友"}]
             */

            private double curr_rate;
            private List<TaskListBean> task_list;

            public double getCurr_rate() {
                return curr_rate;
            }

            public void setCurr_rate(double curr_rate) {
                this.curr_rate = curr_rate;
            }

            /**
             * The getter returns the stored list itself, so changes a caller makes to it are seen
             * by every later reader. It is null when task_list was absent.
             */
            public List<TaskListBean> getTask_list() {
                return task_list;
            }

            public void setTask_list(List<TaskListBean> task_list) {
                this.task_list = task_list;
            }

            /**
             * One entry per task. Keys missing from an entry keep their defaults: in the sample
             * only the task_type 2 entry carries video_count, so the other two entries read 0,
             * which cannot be told apart from an explicit 0.
             */
            public static class TaskListBean {
                /**
                 * task_type : 1
                 * title : 新用户奖励
                 * red_desc : ￥9.36
                 * button_name : 已完成
                 * video_count : 5
                 */

                private int task_type;
                private String title;
                /**
                 * red_desc is display text, a currency amount in one sample entry and a percentage
                 * in another, so it is kept as a String.
                 */
                private String red_desc;
                private String button_name;
                private int video_count;

                /**
                 * An entry without task_type reads 0, a value none of the sample entries (1, 2 and
                 * 3) use.
                 */
                public int getTask_type() {
                    return task_type;
                }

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

                public int getVideo_count() {
                    return video_count;
                }

                public void setVideo_count(int video_count) {
                    this.video_count = video_count;
                }
            }
        }

        /**
         * power_coin is a double, so whole values such as the sample 0 and fractional values both
         * fit.
         */
        public static class UserInfoBean {
            /**
             * power_coin : 0
             */

            private double power_coin;

            public double getPower_coin() {
                return power_coin;
            }

            public void setPower_coin(double power_coin) {
                this.power_coin = power_coin;
            }
        }
    }
}
