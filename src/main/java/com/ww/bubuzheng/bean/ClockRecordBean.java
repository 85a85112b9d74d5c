package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of match/matchLog, match/fiveLog and match/tenLog, one page of the user's challenge
 * records.
 */
public class ClockRecordBean {

    /**
     * Field names are the reply's JSON keys.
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
     * One page of records.
     */
    public static class DataBean {

        /**
         * Page number as the server reports it.
         */
        private int page_curr;
        /**
         * 1 when another page follows, 0 on the last page.
         */
        private int has_more;
        /**
         * Null when the key is absent.
         */
        private List<LogListBean> log_list;

        public int getPage_curr() {
            return page_curr;
        }

        /**
         * 0 also when the key is absent, which ends the paging.
         */
        public int getHas_more() {
            return has_more;
        }

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        /**
         * One record row; every value is shown as text.
         */
        public static class LogListBean {

            private String clock_date;
            /**
             * Deposit paid, as text, so it shows exactly as the server formats it.
             */
            private String sign_money;
            private String sign_time;
            private String clock_time;
            /**
             * Result text of the record, shown as it comes.
             */
            private String result_info;

            public String getClock_date() {
                return clock_date;
            }

            public String getSign_money() {
                return sign_money;
            }

            public String getSign_time() {
                return sign_time;
            }

            public String getClock_time() {
                return clock_time;
            }

            public String getResult_info() {
                return result_info;
            }
        }
    }
}
