/*
 * Holds one parsed response as plain values: a status code and message, plus a data block whose
 * nested types group sign-up history, success and failure tip settings, and the current match
 * entry. Field names follow the snake_case keys in the sample JSON kept in the comments. Every
 * member is only stored and handed back by a getter and setter pair, with no checks or conversion.
 * Primitive fields read as 0 or false, and object fields as null, until they are set.
 */
package com.ww.bubuzheng.bean;

import java.io.Serializable;

/**
 * Serializable is imported, but this class, DataBean and three of the four types nested in
 * DataBean do not implement it; only SignInfoBean does.
 */
public class ClockMatchInfoBean {


    /**
     * ok : 1
     * msg : success
     */

    private int ok;
    private String msg;
    /**
     * data is null until set, so a chain such as getData().getClock_info().getTitle() needs a null
     * check at each step before use.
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

    /**
     * The fields here are independent: nothing ties page_status to which tip or info object is
     * filled, so each getter may return null whatever the others hold.
     */
    public static class DataBean {
        /**
         * red_tip_con : 腾云服务的时间过了12:00，才能领取到一元现金
         * is_five_red : true
         * page_status : 3
         * sign_info : {"title":"往期排位赛","clock_date":"20170927","total_money":"20","sign_num":"11","sign_money":"1","match_times":"2"}
         * succ_tip_info : {"is_tip":true,"red_money":"1"}
         * fail_tip_info : {"is_tip":true,"win_num":9,"total_money":"30"}
         * clock_info : {"title":"排位赛最终大奖","btn_name":"报名","count_down_times":259200,"clock_date":"20171003","red_date":"20171002","total_money":"30","sign_num":1,"request_clock_date":20171001}
         */

        private String red_tip_con;
        private boolean is_five_red;
        private int page_status;
        /**
         * rule_pic_url does not appear in the sample above, so when a response leaves it out the
         * getter returns null.
         */
        private String rule_pic_url;
        private SignInfoBean sign_info;
        private SuccTipInfoBean succ_tip_info;
        private FailTipInfoBean fail_tip_info;
        private ClockInfoBean clock_info;

        public String getRed_tip_con() {
            return red_tip_con;
        }

        public void setRed_tip_con(String red_tip_con) {
            this.red_tip_con = red_tip_con;
        }

        /**
         * The boolean getter puts is in front of the field name, giving isIs_five_red; bean
         * introspection reads this as the property is_five_red, so renaming the method changes
         * that property.
         */
        public boolean isIs_five_red() {
            return is_five_red;
        }

        public void setIs_five_red(boolean is_five_red) {
            this.is_five_red = is_five_red;
        }

        public int getPage_status() {
            return page_status;
        }

        public void setPage_status(int page_status) {
            this.page_status = page_status;
        }

        public String getRule_pic_url() {
            return rule_pic_url;
        }

        public void setRule_pic_url(String rule_pic_url) {
            this.rule_pic_url = rule_pic_url;
        }

        public SignInfoBean getSign_info() {
            return sign_info;
        }

        public void setSign_info(SignInfoBean sign_info) {
            this.sign_info = sign_info;
        }

        public SuccTipInfoBean getSucc_tip_info() {
            return succ_tip_info;
        }

        public void setSucc_tip_info(SuccTipInfoBean succ_tip_info) {
            this.succ_tip_info = succ_tip_info;
        }

        public FailTipInfoBean getFail_tip_info() {
            return fail_tip_info;
        }

        public void setFail_tip_info(FailTipInfoBean fail_tip_info) {
            this.fail_tip_info = fail_tip_info;
        }

        public ClockInfoBean getClock_info() {
            return clock_info;
        }

        public void setClock_info(ClockInfoBean clock_info) {
            this.clock_info = clock_info;
        }

        /**
         * The only nested type in this file that implements Serializable, so an instance can be
         * written on its own with Java serialization. Every value here, counts and money included,
         * is a String, so callers must parse total_money, sign_num and the others before doing
         * arithmetic.
         */
        public static class SignInfoBean implements Serializable {

            /**
             * title : 往期排位赛
             * clock_date : 20170927
             * total_money : 20
             * sign_num : 11
             * sign_money : 1
             * match_times : 2
             */

            private String title;
            /**
             * clock_date is kept as a String here and in ClockInfoBean, while request_clock_date
             * in ClockInfoBean is an int, so comparing the two needs a conversion first.
             */
            private String clock_date;
            private String total_money;
            private String sign_num;
            private String sign_money;
            private String match_times;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getClock_date() {
                return clock_date;
            }

            public void setClock_date(String clock_date) {
                this.clock_date = clock_date;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getSign_num() {
                return sign_num;
            }

            public void setSign_num(String sign_num) {
                this.sign_num = sign_num;
            }

            public String getSign_money() {
                return sign_money;
            }

            public void setSign_money(String sign_money) {
                this.sign_money = sign_money;
            }

            public String getMatch_times() {
                return match_times;
            }

            public void setMatch_times(String match_times) {
                this.match_times = match_times;
            }
        }

        /**
         * is_tip reads false when the key is absent. red_money is text, so the sample value 1
         * arrives as the string 1 and must be parsed before any sum.
         */
        public static class SuccTipInfoBean {
            /**
             * is_tip : true
             * red_money : 1
             */

            private boolean is_tip;
            private String red_money;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public String getRed_money() {
                return red_money;
            }

            public void setRed_money(String red_money) {
                this.red_money = red_money;
            }
        }

        /**
         * win_num is an int and total_money is a String. With the sample values 9 and 30, only
         * win_num can be used in arithmetic without parsing.
         */
        public static class FailTipInfoBean {
            /**
             * is_tip : true
             * win_num : 9
             * total_money : 30
             */

            private boolean is_tip;
            private int win_num;
            private String total_money;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public int getWin_num() {
                return win_num;
            }

            public void setWin_num(int win_num) {
                this.win_num = win_num;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }

        /**
         * sign_num is an int here but a String in SignInfoBean, and total_money is a String in
         * both, so copying values between the two types needs conversion.
         */
        public static class ClockInfoBean {
            /**
             * title : 排位赛最终大奖
             * btn_name : 报名
             * count_down_times : 259200
             * clock_date : 20171003
             * red_date : 20171002
             * total_money : 30
             * sign_num : 1
             * request_clock_date : 20171001
             */

            private String title;
            private String btn_name;
            /**
             * count_down_times is stored exactly as received; nothing in this class counts it down
             * or changes its unit.
             */
            private int count_down_times;
            private String clock_date;
            private String red_date;
            private String total_money;
            private int sign_num;
            /**
             * request_clock_date is an int, unlike clock_date and red_date, so its getter returns
             * 0 rather than null when the value was never set.
             */
            private int request_clock_date;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBtn_name() {
                return btn_name;
            }

            public void setBtn_name(String btn_name) {
                this.btn_name = btn_name;
            }

            public int getCount_down_times() {
                return count_down_times;
            }

            public void setCount_down_times(int count_down_times) {
                this.count_down_times = count_down_times;
            }

            public String getClock_date() {
                return clock_date;
            }

            public void setClock_date(String clock_date) {
                this.clock_date = clock_date;
            }

            public String getRed_date() {
                return red_date;
            }

            public void setRed_date(String red_date) {
                this.red_date = red_date;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public int getSign_num() {
                return sign_num;
            }

            public void setSign_num(int sign_num) {
                this.sign_num = sign_num;
            }

            public int getRequest_clock_date() {
                return request_clock_date;
            }

            public void setRequest_clock_date(int request_clock_date) {
                this.request_clock_date = request_clock_date;
            }
        }
    }
}
