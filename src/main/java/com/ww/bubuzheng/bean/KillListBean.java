/*
 * Holds the flash-sale goods reply. Only DataBean and its item type implement Serializable, so the
 * payload can be serialized but the outer reply with ok and msg cannot.
 */
package com.ww.bubuzheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of task/killList: the flash-sale goods shown in the home dialog.
 */
public class KillListBean {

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
     * Flash-sale goods. Handed to KillListDialog as a Serializable argument.
     */
    public static class DataBean implements Serializable {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * One flash-sale item: coins plus money, with the list price struck through.
         */
        public static class GoodsListBean implements Serializable {

            private int goods_id;
            private String photo_url;
            private String name;
            private int exchange_power_coin;
            private int discount_power_coin;
            /**
             * pay_price and price are doubles, so totals built from them can carry binary
             * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double pay_price;
            private double price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public String getName() {
                return name;
            }

            public int getExchange_power_coin() {
                return exchange_power_coin;
            }

            public int getDiscount_power_coin() {
                return discount_power_coin;
            }

            public double getPay_price() {
                return pay_price;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
