package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of home/vipInfo: the VIP page offer and the latest members.
 */
public class VipPrivilegeBean {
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
     * The offer and the member feed.
     */
    public static class DataBean {
        private VipInfoBean vip_info;
        private List<UserListBean> user_list;

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        /**
         * Null when the key is missing; an empty array gives an empty list.
         */
        public List<UserListBean> getUser_list() {
            return user_list;
        }

        /**
         * The VIP zone pictures and the time-limited discount.
         */
        public static class VipInfoBean {
            private String goods_left_url;
            private String goods_right_url;
            /**
             * Days the discount lasts; 0 hides it.
             */
            private int expiry_date;
            /**
             * A JSON number, unlike the text amounts of the goods replies.
             */
            private double coupon_money;

            public String getGoods_left_url() {
                return goods_left_url;
            }

            public String getGoods_right_url() {
                return goods_right_url;
            }

            /**
             * 0 hides the discount, and 0 is also what Gson leaves when the key is missing.
             */
            public int getExpiry_date() {
                return expiry_date;
            }

            public double getCoupon_money() {
                return coupon_money;
            }
        }

        /**
         * One recent member event: 1 upgraded, 2 cash for two orders, 3 cash received.
         */
        public static class UserListBean {
            private String name;
            private String face_url;
            /**
             * Uses the codes 1, 2 and 3 listed on the class; 0 means the key was missing.
             */
            private int type;
            /**
             * The amount that goes with type, as a number.
             */
            private double type_value;

            public String getName() {
                return name;
            }

            public String getFace_url() {
                return face_url;
            }

            public int getType() {
                return type;
            }

            public double getType_value() {
                return type_value;
            }
        }
    }
}
