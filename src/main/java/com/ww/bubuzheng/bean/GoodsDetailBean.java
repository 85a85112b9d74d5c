/*
 * Holds a coin-only goods item as two endpoints return it, with the item, saved address, VIP
 * offer, exchange records and ticker lines grouped under one DataBean. Only DataBean and its
 * nested classes implement Serializable; the outer reply with ok and msg does not, so it stays
 * with the code that fetched it while the payload can be passed on. OrderListBean is the one
 * nested class with a setter, used to fill in goodsName after parsing.
 */
package com.ww.bubuzheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of goods/pureCoinDetail and goods/moreOrder: a coin-only goods item, its exchange records
 * and the user's address.
 */
public class GoodsDetailBean {

    /**
     * The outer reply is not Serializable, so only the data payload is fit to be handed on as an
     * extra.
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
     * Goods detail. Passed whole to GoodsPayActivity as a Serializable extra, so every nested bean
     * is Serializable too.
     */
    public static class DataBean implements Serializable {

        private GoodsInfoBean goods_info;
        private AddressInfoBean address_info;
        private VipInfoBean vip_info;
        /**
         * Yuan still missing when the coins do not cover the item; 0 or less means the coins
         * suffice.
         */
        private double less_exchange_price;
        /**
         * Exchange records with has_more_order, the reply's int flag for further pages; the flag
         * is stored as sent and not checked against the list size.
         */
        private List<OrderListBean> order_list;
        private int has_more_order;
        private List<ExchangeListBean> exchange_list;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public double getLess_exchange_price() {
            return less_exchange_price;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public int getHas_more_order() {
            return has_more_order;
        }

        public List<ExchangeListBean> getExchange_list() {
            return exchange_list;
        }

        /**
         * The goods item. Prices in coins are doubles; price and the freight values are strings.
         */
        public static class GoodsInfoBean implements Serializable {

            private String goods_id;
            private String name;
            private String photo_url;
            private List<String> photo_list;
            private String price;
            /**
             * Coin amounts are doubles, so a value such as 12.5 coins is kept as sent instead of
             * being cut to a whole number.
             */
            private double exchange_power_coin;
            private double discount_power_coin;
            private double vip_exchange_power_coin;
            /**
             * Money parts for ordinary and VIP buyers held as numbers, while price above stays
             * text.
             */
            private double pay_price;
            private double vip_pay_price;
            /**
             * Freight values stay text and must be parsed before any sum with the double prices.
             */
            private String logistics_cost;
            private String pre_logistics_cost;
            /**
             * Stock count as a whole number; nothing here checks it against an order quantity.
             */
            private int stock_num;
            /**
             * Styles to choose from; null when the reply omits the key and possibly empty.
             */
            private List<String> style_list;

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public List<String> getPhoto_list() {
                return photo_list;
            }

            public String getPrice() {
                return price;
            }

            public double getExchange_power_coin() {
                return exchange_power_coin;
            }

            public double getDiscount_power_coin() {
                return discount_power_coin;
            }

            public double getVip_exchange_power_coin() {
                return vip_exchange_power_coin;
            }

            public double getPay_price() {
                return pay_price;
            }

            public double getVip_pay_price() {
                return vip_pay_price;
            }

            public String getLogistics_cost() {
                return logistics_cost;
            }

            public String getPre_logistics_cost() {
                return pre_logistics_cost;
            }

            public int getStock_num() {
                return stock_num;
            }

            public List<String> getStyle_list() {
                return style_list;
            }
        }

        /**
         * Delivery address saved with the last order; null fields mean none saved.
         */
        public static class AddressInfoBean implements Serializable {

            /**
             * All address parts are strings; full_address is held apart from province, city and
             * area rather than built from them here.
             */
            private String consignee;
            private String phone_number;
            private String province;
            private String city;
            private String area;
            private String full_address;

            public String getConsignee() {
                return consignee;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getFull_address() {
                return full_address;
            }
        }

        /**
         * VIP offer shown to a user who is not VIP; expiry_date 0 means no time-limited offer.
         */
        public static class VipInfoBean implements Serializable {

            private int expiry_date;
            private double coupon_money;

            public int getExpiry_date() {
                return expiry_date;
            }

            public double getCoupon_money() {
                return coupon_money;
            }
        }

        /**
         * One exchange record. goodsName is not in the reply: the screen sets it.
         */
        public static class OrderListBean implements Serializable {

            private String face_url;
            private String name;
            private String order_time;
            /**
             * Local field the reply does not fill, so it stays null until setGoodsName runs.
             */
            private String goodsName;

            public String getFace_url() {
                return face_url;
            }

            public String getName() {
                return name;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getGoodsName() {
                return goodsName;
            }

            /**
             * Only setter in the class; it changes this record in place, so every list holding the
             * same record sees the new name.
             */
            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }

        /**
         * One line of the exchange ticker.
         */
        public static class ExchangeListBean implements Serializable {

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
