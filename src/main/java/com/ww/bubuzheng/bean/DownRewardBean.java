/*
 * Holds the parsed task/appList reply, with ok and msg beside a data payload that pairs the
 * downloadable apps with the coin rewards set per member level. Each nested class has only
 * getters, so callers read the reply top down, from getData to getApp_list or getConfig_info, and
 * never change it.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of task/appList, the apps to download for power coins.
 */
public class DownRewardBean {

    /**
     * Status code and text of the reply, kept beside the payload; a reference field the reply
     * leaves out stays null, an int stays 0.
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
     * The apps and the reward per member level.
     */
    public static class DataBean {

        /**
         * Apps in the order the reply lists them; the list is null if the key is missing and may
         * also be empty, so callers check both before iterating.
         */
        private List<AppListBean> app_list;
        private ConfigInfoBean config_info;

        public List<AppListBean> getApp_list() {
            return app_list;
        }

        public ConfigInfoBean getConfig_info() {
            return config_info;
        }

        /**
         * One app to download.
         */
        public static class AppListBean {

            private int app_id;
            private String app_name;
            private String package_name;
            private String download_url;
            private String img_url;
            /**
             * Coins for this app's download as a whole number, unlike the double balances other
             * replies carry.
             */
            private int power_coin;
            /**
             * True once the reward was claimed.
             */
            private boolean is_get;

            public int getApp_id() {
                return app_id;
            }

            public String getApp_name() {
                return app_name;
            }

            public String getPackage_name() {
                return package_name;
            }

            public String getDownload_url() {
                return download_url;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getPower_coin() {
                return power_coin;
            }

            public boolean isIs_get() {
                return is_get;
            }
        }

        /**
         * Reward per download for ordinary and VIP members.
         */
        public static class ConfigInfoBean {

            /**
             * Two whole-number rewards; which one applies depends on the user's member level, a
             * choice this class leaves to its caller.
             */
            private int general_power_coin;
            private int vip_power_coin;

            public int getGeneral_power_coin() {
                return general_power_coin;
            }

            public int getVip_power_coin() {
                return vip_power_coin;
            }
        }
    }
}
