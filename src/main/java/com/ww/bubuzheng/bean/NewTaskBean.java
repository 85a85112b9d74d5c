/*
 * Holds the task-list reply as nested objects read through getters. DataBean carries three task
 * lists and a fourth, untyped list. Newcomer and VIP tasks share NewListBean, while daily tasks
 * use DayListBean, which adds progress counts, a reward text and a jump target. Absent lists read
 * as null, numbers as 0 and booleans as false, so an unclaimed task and one with no is_get key
 * look the same.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of task/newList: the newcomer, daily and VIP tasks.
 */
public class NewTaskBean {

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
     * Task lists; entries with is_get true were already claimed.
     */
    public static class DataBean {

        /**
         * new_list and vip_list hold the same type, so code that draws one list can draw the other
         * unchanged.
         */
        private List<NewListBean> new_list;
        private List<DayListBean> day_list;
        private List<NewListBean> vip_list;
        /**
         * Read but not used.
         */
        private List<?> extract_list;

        public List<NewListBean> getNew_list() {
            return new_list;
        }

        public List<DayListBean> getDay_list() {
            return day_list;
        }

        public List<NewListBean> getVip_list() {
            return vip_list;
        }

        public List<?> getExtract_list() {
            return extract_list;
        }

        /**
         * A newcomer or VIP task.
         */
        public static class NewListBean {

            private int type;
            private String title;
            private String desc;
            private String pic_url;
            private int power_coin;
            /**
             * is_get and is_complete are separate flags, so a task can be complete but not yet
             * claimed; nothing here stops is_get being true while is_complete is false.
             */
            private boolean is_get;
            private boolean is_complete;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getPic_url() {
                return pic_url;
            }

            public int getPower_coin() {
                return power_coin;
            }

            public boolean isIs_get() {
                return is_get;
            }

            public boolean isIs_complete() {
                return is_complete;
            }
        }

        /**
         * A daily task; jump_type 1 in-app, 2 web page, 3 app link. curNum of totalNum done;
         * reward_money must not be null.
         */
        public static class DayListBean {

            private int type;
            private String title;
            private String desc;
            private String pic_url;
            private int power_coin;
            /**
             * Both counts are plain ints, and nothing checks that curNum stays within totalNum.
             * For a bar, 2 of 5 gives 2 * 100 / 5 = 40 percent in int arithmetic.
             */
            private int curNum;
            private int totalNum;
            private String reward_money;
            /**
             * Unset, this reads 0, which is none of the listed types 1 to 3.
             */
            private int jump_type;
            private String jump_url;
            private boolean is_get;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getPic_url() {
                return pic_url;
            }

            public int getPower_coin() {
                return power_coin;
            }

            public int getCurNum() {
                return curNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getReward_money() {
                return reward_money;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_url() {
                return jump_url;
            }

            public boolean isIs_get() {
                return is_get;
            }
        }
    }
}
