/*
 * Holds one reward-record response as plain mutable objects: a top-level ok code, msg text and
 * debug timing, plus a data payload. The data payload bundles a VIP offer, a coupon offer, paging
 * state and the list of step entries for that page. Every property is a private field with a
 * matching getter and setter and no logic, so values are stored and returned exactly as set.
 * Nested objects and the list stay null until assigned. Accessor names keep the underscores of the
 * fields, for example getStep_list for step_list and isIs_red for is_red.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Desc:领奖记录
 */
public class RewardRecordBean {

    /**
     * Status code of the response. The models in this program treat HTTP 200 with ok == 1 as
     * success for their comparable beans, and anything else as a failure whose msg is shown.
     */
    private int ok;
    private String msg;
    /**
     * Payload; null until setData is called, so readers should check it before calling its
     * getters.
     */
    private DataBean data;
    /**
     * Timing details kept alongside the payload; nothing in this class reads them.
     */
    private DebugBean debug;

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

    public DebugBean getDebug() {
        return debug;
    }

    public void setDebug(DebugBean debug) {
        this.debug = debug;
    }

    /**
     * Payload of one reward-record page: two offer blocks, the page number and the records on that
     * page.
     */
    public static class DataBean {

        private VipInfoBean vip_info;
        private CouponInfoBean coupon_info;
        /**
         * Page number as set; nothing here checks it against any request.
         */
        private int page_curr;
        /**
         * Kept as an int rather than a boolean, so callers compare numeric values instead of
         * testing it directly.
         */
        private int has_more;
        /**
         * Records on this page. It may be null as well as empty, and its order is whatever the
         * list was set with.
         */
        private List<StepListBean> step_list;

        public int getHas_more() {
            return has_more;
        }

        public void setHas_more(int has_more) {
            this.has_more = has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public void setPage_curr(int page_curr) {
            this.page_curr = page_curr;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public void setVip_info(VipInfoBean vip_info) {
            this.vip_info = vip_info;
        }

        public CouponInfoBean getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(CouponInfoBean coupon_info) {
            this.coupon_info = coupon_info;
        }

        public List<StepListBean> getStep_list() {
            return step_list;
        }

        public void setStep_list(List<StepListBean> step_list) {
            this.step_list = step_list;
        }

        /**
         * One record in step_list: a numeric type, the step count, the is_red flag, a creation
         * time and a description.
         */
        public static class StepListBean {

            private int step_type;
            /**
             * The step count is kept as a String, so arithmetic needs parsing, and a non-numeric
             * value would fail there, not here.
             */
            private String step_num;
            private boolean is_red;
            /**
             * Creation time stays a raw String; this bean does no date parsing.
             */
            private String create_time;
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getStep_type() {
                return step_type;
            }

            public void setStep_type(int step_type) {
                this.step_type = step_type;
            }

            public String getStep_num() {
                return step_num;
            }

            public void setStep_num(String step_num) {
                this.step_num = step_num;
            }

            public boolean isIs_red() {
                return is_red;
            }

            public void setIs_red(boolean is_red) {
                this.is_red = is_red;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Coupon offer block. Its three amounts are doubles, unlike VipInfoBean, where pay_money
         * and original_money are ints.
         */
        public static class CouponInfoBean {
            private boolean is_show;
            private boolean is_tip;
            private String bg_img_url;
            /**
             * An int with no unit stated in this code.
             */
            private int expiry_date;
            private double coupon_money;
            private double pay_money;
            private double original_money;

            public boolean isIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public String getBg_img_url() {
                return bg_img_url;
            }

            public void setBg_img_url(String bg_img_url) {
                this.bg_img_url = bg_img_url;
            }

            public int getExpiry_date() {
                return expiry_date;
            }

            public void setExpiry_date(int expiry_date) {
                this.expiry_date = expiry_date;
            }

            public double getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(double coupon_money) {
                this.coupon_money = coupon_money;
            }

            public double getPay_money() {
                return pay_money;
            }

            public void setPay_money(double pay_money) {
                this.pay_money = pay_money;
            }

            public double getOriginal_money() {
                return original_money;
            }

            public void setOriginal_money(double original_money) {
                this.original_money = original_money;
            }
        }

        /**
         * VIP offer block. It has no is_tip flag, and only coupon_money is a double, so fractional
         * pay or original amounts cannot be stored here.
         */
        public static class VipInfoBean {

            private boolean is_show;
            private String bg_img_url;
            private int pay_money;
            private int original_money;
            private int expiry_date;
            private double coupon_money;

            public boolean isIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

            public String getBg_img_url() {
                return bg_img_url;
            }

            public void setBg_img_url(String bg_img_url) {
                this.bg_img_url = bg_img_url;
            }

            public int getPay_money() {
                return pay_money;
            }

            public void setPay_money(int pay_money) {
                this.pay_money = pay_money;
            }

            public int getOriginal_money() {
                return original_money;
            }

            public void setOriginal_money(int original_money) {
                this.original_money = original_money;
            }

            public int getExpiry_date() {
                return expiry_date;
            }

            public void setExpiry_date(int expiry_date) {
                this.expiry_date = expiry_date;
            }

            public double getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(double coupon_money) {
                this.coupon_money = coupon_money;
            }
        }
    }

    /**
     * Timing record for the request. start, end and consume are plain doubles, and consume is
     * stored as given rather than computed from start and end.
     */
    public static class DebugBean {

        private String action;
        private double start;
        private double end;
        private double consume;
        private boolean is_statis;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public double getStart() {
            return start;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public double getEnd() {
            return end;
        }

        public void setEnd(double end) {
            this.end = end;
        }

        public double getConsume() {
            return consume;
        }

        public void setConsume(double consume) {
            this.consume = consume;
        }

        public boolean isIs_statis() {
            return is_statis;
        }

        public void setIs_statis(boolean is_statis) {
            this.is_statis = is_statis;
        }
    }
}
