/*
 * Holds the parsed reply for the clock-in screen: a status code and message, then a payload with
 * three activity days, a banner image link and the featured users. Each day is its own type
 * because the three carry overlapping but different fields. The open day adds a countdown and a
 * coin cost, the running day adds totals and a tip type, and the ended day adds winnings and an
 * invite reward. No field has a setter, and field names must match the JSON keys exactly,
 * camelCase and snake_case alike, because none carries a name mapping.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of clock/lists, the step clock-in activities: the one open for sign-up, the one running
 * today and the one that ended, plus the featured users.
 */
public class ClockInBean {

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
     * The three activity days and the top banner.
     */
    public static class DataBean {

        /**
         * Gson leaves any of the three days null when the reply omits it, so a reader checks each
         * one separately.
         */
        private UnStartDataBean unStartData;
        private ProcessingDataBean processingData;
        private EndDataBean endData;
        /**
         * Null when the reply lacks the key.
         */
        private String top_bg_url;
        /**
         * Featured users; the screen shows them only when exactly three arrive.
         */
        private List<StartListBean> startList;

        public UnStartDataBean getUnStartData() {
            return unStartData;
        }

        public ProcessingDataBean getProcessingData() {
            return processingData;
        }

        public EndDataBean getEndData() {
            return endData;
        }

        public String getTop_bg_url() {
            return top_bg_url;
        }

        public List<StartListBean> getStartList() {
            return startList;
        }

        /**
         * The activity open for sign-up.
         */
        public static class UnStartDataBean {

            private String date;
            private String weekStr;
            private int step;
            /**
             * Gson reads a missing double as 0.0, so a zero amount and an absent one look the same
             * here and in the other money fields.
             */
            private double money;
            private int people;
            private double redRatio;
            /**
             * Seconds until sign-up closes.
             */
            private int cutDownSeconds;
            /**
             * 0 not signed up, 1 signed up.
             */
            private int status;
            /**
             * A double like money and redRatio, so a fractional cost survives parsing; a missing
             * key reads as 0.0.
             */
            private double needPowerCoin;

            public String getDate() {
                return date;
            }

            public String getWeekStr() {
                return weekStr;
            }

            public int getStep() {
                return step;
            }

            public double getMoney() {
                return money;
            }

            public int getPeople() {
                return people;
            }

            public double getRedRatio() {
                return redRatio;
            }

            public int getCutDownSeconds() {
                return cutDownSeconds;
            }

            public int getStatus() {
                return status;
            }

            public double getNeedPowerCoin() {
                return needPowerCoin;
            }
        }

        /**
         * The activity running today.
         */
        public static class ProcessingDataBean {

            private String date;
            private String weekStr;
            /**
             * An int here and in the open day, while EndDataBean holds step as a String, so code
             * shared between the days cannot read all three the same way.
             */
            private int step;
            private String clockDate;
            private int people;
            private int total_people;
            private double money;
            private double total_money;
            /**
             * 0 not joined, 1 joined.
             */
            private int status;
            /**
             * A missing is_tip reads as false, so no tip is shown. A missing tip_type reads as 0,
             * which lies outside the 1 to 5 range given for it.
             */
            private boolean is_tip;
            private int total_clock_num;
            /**
             * Which tip dialog to show, 1 to 5.
             */
            private int tip_type;

            public String getDate() {
                return date;
            }

            public String getWeekStr() {
                return weekStr;
            }

            public int getStep() {
                return step;
            }

            public String getClockDate() {
                return clockDate;
            }

            public int getPeople() {
                return people;
            }

            public int getTotal_people() {
                return total_people;
            }

            public double getMoney() {
                return money;
            }

            public double getTotal_money() {
                return total_money;
            }

            public int getStatus() {
                return status;
            }

            public boolean isIs_tip() {
                return is_tip;
            }

            public int getTotal_clock_num() {
                return total_clock_num;
            }

            public int getTip_type() {
                return tip_type;
            }
        }

        /**
         * The activity that ended.
         */
        public static class EndDataBean {

            private String date;
            private String weekStr;
            /**
             * Read as text, unlike the step of the other two days.
             */
            private String step;
            private String clockDate;
            private int people;
            private double money;
            /**
             * win_money and invite_reward are doubles, so a missing key reads as 0.0, which looks
             * the same as no winnings.
             */
            private double win_money;
            private double invite_reward;
            /**
             * 0 not joined, 1 joined but missed the steps, 2 won.
             */
            private int status;
            /**
             * A missing key reads as false, as for the running day's flag.
             */
            private boolean is_tip;

            public String getDate() {
                return date;
            }

            public String getWeekStr() {
                return weekStr;
            }

            public String getStep() {
                return step;
            }

            public String getClockDate() {
                return clockDate;
            }

            public int getPeople() {
                return people;
            }

            public double getMoney() {
                return money;
            }

            public double getWin_money() {
                return win_money;
            }

            public double getInvite_reward() {
                return invite_reward;
            }

            public int getStatus() {
                return status;
            }

            public boolean isIs_tip() {
                return is_tip;
            }
        }

        /**
         * One featured user.
         */
        public static class StartListBean {

            private String face_url;
            /**
             * A missing key reads as false, so an absent flag and a non-VIP user look the same.
             */
            private boolean is_vip;
            private String user_name;
            private String desc;

            public String getFace_url() {
                return face_url;
            }

            public boolean isIs_vip() {
                return is_vip;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
