package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of config/base, the app's base configuration; task/complete answers with the same shape.
 */
public class ConfigBaseBean {

    /**
     * Field names are the reply's JSON keys. Both replies that use this shape must keep them.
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
     * Review flag, home page tasks and images, VIP button, payment ways, payout way and splash ads.
     */
    public static class DataBean {

        /**
         * True while the app is under store review: ads are skipped.
         */
        private boolean is_android_review;
        /**
         * camelCase key, unlike its neighbours.
         */
        private boolean showMatch;
        private String home_top_img_url;
        /**
         * True makes the home page ask for today's red packet.
         */
        private boolean is_tip_day_red;
        /**
         * Null when the key is absent.
         */
        private List<TaskListBean> task_list;
        private VipButtonInfoBean vip_button_info;
        /**
         * Each entry is one payment way; more than one may arrive.
         */
        private List<PayTipInfoBean> pay_tip_info;
        private ExtractInfoBean extract_info;
        /**
         * Null when the key is absent, so there are no splash sources.
         */
        private BannerConfigBean banner_config;

        public boolean isIs_android_review() {
            return is_android_review;
        }

        public boolean isShowMatch() {
            return showMatch;
        }

        public String getHome_top_img_url() {
            return home_top_img_url;
        }

        public boolean isIs_tip_day_red() {
            return is_tip_day_red;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public VipButtonInfoBean getVip_button_info() {
            return vip_button_info;
        }

        public List<PayTipInfoBean> getPay_tip_info() {
            return pay_tip_info;
        }

        public ExtractInfoBean getExtract_info() {
            return extract_info;
        }

        public BannerConfigBean getBanner_config() {
            return banner_config;
        }

        /**
         * One task slot at the top of the home page.
         */
        public static class TaskListBean {

            private String img_url;
            /**
             * One letter naming the task's action, e.g. "n" for a power coin reward.
             */
            private String type;
            /**
             * Label shown on the task slot.
             */
            private String name;
            /**
             * True makes a click report the task as done first.
             */
            private boolean click_complete;
            /**
             * Only read for type "n"; other types may leave it null.
             */
            private RewardInfoBean reward_info;

            public String getImg_url() {
                return img_url;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public boolean isClick_complete() {
                return click_complete;
            }

            public RewardInfoBean getReward_info() {
                return reward_info;
            }

            /**
             * Reward of a type "n" task.
             */
            public static class RewardInfoBean {

                private int power_coin;

                public int getPower_coin() {
                    return power_coin;
                }
            }
        }

        /**
         * Text and price of the VIP purchase button.
         */
        public static class VipButtonInfoBean {

            private String title;
            /**
             * Price as text, so it shows exactly as sent.
             */
            private String money;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }
        }

        /**
         * One payment way offered; the title picks the icon ("微信" or "支付宝").
         */
        public static class PayTipInfoBean {

            private String title;
            /**
             * Number of the payment way, kept apart from the title that picks the icon.
             */
            private int type;
            /**
             * The server's preselected way; the setter lets the selection move to another entry.
             */
            private boolean is_default;

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public boolean isIs_default() {
                return is_default;
            }

            /**
             * Changes only this entry, so the old default must be cleared separately.
             */
            public void setIs_default(boolean is_default) {
                this.is_default = is_default;
            }
        }

        /**
         * Payout way for withdrawals.
         */
        public static class ExtractInfoBean {

            /**
             * 1 WeChat, 2 Alipay.
             */
            private int pay_type;

            /**
             * 0 when the key is absent, which is neither WeChat nor Alipay.
             */
            public int getPay_type() {
                return pay_type;
            }
        }

        /**
         * Splash ad sources.
         */
        public static class BannerConfigBean {

            /**
             * Ad sources taken in turn per launch: 1 Toutiao, 3 Tencent.
             */
            private List<Integer> open_banners;

            /**
             * Boxed Integers, so a null entry is possible and unboxing it throws.
             */
            public List<Integer> getOpen_banners() {
                return open_banners;
            }
        }
    }
}
