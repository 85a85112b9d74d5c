/*
 * Holds the workshop reply as nested objects read through getters. DataBean carries the user's
 * totals, the staff rows, the ticker rows, a system tip and a startup flag. Staff rows can be read
 * but not changed, except count_down_time, whose setter lets a caller store a reduced remaining
 * time back into the same row. Absent objects and lists read as null, numbers as 0 and booleans as
 * false.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of bank/info: the user's key workshop, its staff and the recent winners ticker.
 */
public class MyBanksBean {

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
     * Workshop state.
     */
    public static class DataBean {

        private UserInfoBean user_info;
        private List<StaffListBean> staff_list;
        private List<UserListBean> user_list;
        private String tip_sys_msg;
        /**
         * Unset, this reads false, the same as an explicit false from the reply.
         */
        private boolean is_tip_bank_startup;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<StaffListBean> getStaff_list() {
            return staff_list;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public String getTip_sys_msg() {
            return tip_sys_msg;
        }

        public boolean isIs_tip_bank_startup() {
            return is_tip_bank_startup;
        }

        /**
         * Treasure amount (a decimal string), key making progress and speed, keys and coins.
         */
        public static class UserInfoBean {

            /**
             * The value is text, not a number, so parse it before any arithmetic.
             */
            private String top_money;
            private int curr_make_num;
            /**
             * curr_make_num and total_make_num are ints, so a ratio of them in int arithmetic
             * truncates; for example, 3 / 10 gives 0 unless one side is cast to float first.
             */
            private int total_make_num;
            private int make_speed;
            private int key_num;
            /**
             * This is the only double among these counts, so comparing it with the int
             * act_need_val widens the int; for example, 49.5 >= 50 is false.
             */
            private double power_coin;

            public String getTop_money() {
                return top_money;
            }

            public int getCurr_make_num() {
                return curr_make_num;
            }

            public int getTotal_make_num() {
                return total_make_num;
            }

            public int getMake_speed() {
                return make_speed;
            }

            public int getKey_num() {
                return key_num;
            }

            public double getPower_coin() {
                return power_coin;
            }
        }

        /**
         * One staff member; status 0 idle, 1 working (count_down_time seconds left), 2 done today;
         * act_type 1 coins, 2 video.
         */
        public static class StaffListBean {

            private int type;
            private String title;
            private int status;
            private int count_down_time;
            private int act_type;
            private int act_need_val;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }

            public int getCount_down_time() {
                return count_down_time;
            }

            /**
             * This is the only setter in the staff row. Because rows are held by reference, a
             * value stored here is seen by every holder of the row, and nothing clamps it, so a
             * value below 0 is kept as is.
             */
            public void setCount_down_time(int count_down_time) {
                this.count_down_time = count_down_time;
            }

            public int getAct_type() {
                return act_type;
            }

            public int getAct_need_val() {
                return act_need_val;
            }
        }

        /**
         * One line of the winners ticker.
         */
        public static class UserListBean {

            private String face_url;
            private String desc;

            public String getFace_url() {
                return face_url;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
