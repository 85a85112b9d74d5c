/*
 * Holds the clock-in challenge reply as nested objects read through getters. DataBean splits
 * challenges into one open for sign-up, a list of running ones and a list of ended ones, plus a
 * banner address and a one-time tip. Running and ended entries each carry their own day list with
 * separate day types, and the ended day type sits outside DataBean. The same quantity often has
 * different Java types across these classes, so a value read from one must be converted before it
 * is compared with another. Absent objects and lists read as null, numbers as 0 and booleans as
 * false.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of clock/matchList: the morning clock-in challenges open for sign-up, running and ended.
 */
public class HongbaoListBean {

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
     * Challenges by stage, the top banner picture and a result tip.
     */
    public static class DataBean {

        /**
         * This is a single object, not a list, so each reply carries at most one challenge open
         * for sign-up; it is null when never set.
         */
        private SignIngBean signIng;
        private List<IngListBean> ingList;
        private List<EndListBean> endList;
        private String top_bg_url;
        private TipInfoBean tipInfo;

        public SignIngBean getSignIng() {
            return signIng;
        }

        public List<IngListBean> getIngList() {
            return ingList;
        }

        public List<EndListBean> getEndList() {
            return endList;
        }

        public String getTop_bg_url() {
            return top_bg_url;
        }

        public TipInfoBean getTipInfo() {
            return tipInfo;
        }

        /**
         * Challenge open for sign-up; status 0 not signed up, 1 signed up.
         */
        public static class SignIngBean {

            /**
             * This is a String here but an int in TipInfoBean, so comparing them needs
             * Integer.parseInt or String.valueOf; for example, "12" must become 12 first.
             */
            private String matchId;
            private String date;
            private String name;
            /**
             * This is a double here, while IngListBean and EndListBean keep totalMoney as an int,
             * so copying it across truncates; for example, 2.5 becomes 2.
             */
            private double totalMoney;
            /**
             * signNum and syncStepNum are text, not numbers, so parse them before doing
             * arithmetic.
             */
            private String signNum;
            private String syncStepNum;
            private int status;
            private String signButtonName;
            private double signMoney;
            private String intro;

            public String getMatchId() {
                return matchId;
            }

            public String getDate() {
                return date;
            }

            public String getName() {
                return name;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public String getSignNum() {
                return signNum;
            }

            public String getSyncStepNum() {
                return syncStepNum;
            }

            public int getStatus() {
                return status;
            }

            public String getSignButtonName() {
                return signButtonName;
            }

            public double getSignMoney() {
                return signMoney;
            }

            public String getIntro() {
                return intro;
            }
        }

        /**
         * Running challenge; status 0 not signed up, 1 signed up.
         */
        public static class IngListBean {

            /**
             * Here status has only 0 and 1, while EndListBean.status adds 2, so the same number
             * means different things in each class: 1 is signed up here but failed there.
             */
            private int status;
            private String date;
            private String name;
            private String signNum;
            private int totalMoney;
            /**
             * Days of a running challenge use IngDayListBean, which has isShowSpeed; days of an
             * ended challenge use EndDayListBean, which does not.
             */
            private List<IngDayListBean> dayList;

            public int getStatus() {
                return status;
            }

            public String getDate() {
                return date;
            }

            public String getName() {
                return name;
            }

            public String getSignNum() {
                return signNum;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public List<IngDayListBean> getDayList() {
                return dayList;
            }
        }

        /**
         * One day of a running challenge as the status bar draws it.
         */
        public static class IngDayListBean {

            private String date;
            private int status;
            private String stepDesc;
            private boolean isShowSpeed;

            public String getDate() {
                return date;
            }

            public int getStatus() {
                return status;
            }

            public String getStepDesc() {
                return stepDesc;
            }

            public boolean isIsShowSpeed() {
                return isShowSpeed;
            }
        }

        /**
         * Ended challenge; status 0 not signed up, 1 failed, 2 succeeded.
         */
        public static class EndListBean {

            private String matchId;
            private String date;
            private String name;
            private int status;
            private String signNum;
            private int totalMoney;
            /**
             * This is text here but a double in TipInfoBean, so parse it before comparing; for
             * example, "3.20" parses to 3.2.
             */
            private String redMoney;
            private int extractStatus;
            private List<EndDayListBean> dayList;

            public String getMatchId() {
                return matchId;
            }

            public String getDate() {
                return date;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getSignNum() {
                return signNum;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public String getRedMoney() {
                return redMoney;
            }

            public int getExtractStatus() {
                return extractStatus;
            }

            public List<EndDayListBean> getDayList() {
                return dayList;
            }
        }

        /**
         * Result tip shown once; isTip false means none.
         */
        public static class TipInfoBean {

            private boolean isTip;
            private int tipType;
            private double redMoney;
            /**
             * This is an int here but a String in SignIngBean and EndListBean, so convert one side
             * before matching.
             */
            private int matchId;

            public boolean isIsTip() {
                return isTip;
            }

            public int getTipType() {
                return tipType;
            }

            public double getRedMoney() {
                return redMoney;
            }

            public int getMatchId() {
                return matchId;
            }
        }
    }

    /**
     * One day of an ended challenge. Callers name it outside DataBean.
     */
    public static class EndDayListBean {

        private String date;
        private int status;
        private String stepDesc;

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public String getStepDesc() {
            return stepDesc;
        }
    }
}
