/*
 * Holds the parsed reply of one VIP product: status code and message on the outer class and, under
 * data, the product, an optional saved address, and the style and size lists to choose from. Every
 * class only exposes getters, so values arrive through deserialisation, not setters. The outer
 * class is not Serializable while DataBean and all its nested classes are, so only the data part
 * can go into a Bundle or Intent extra.
 */
package com.ww.bubuzheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of goods/vipDetail: a VIP-zone product with its styles, sizes and saved address.
 */
public class VipGoodsDetailBean {
    /**
     * The class holds no logic: ok, msg and data are plain values, and nothing here checks ok
     * before data is read.
     */
    private int ok;
    private String msg;
    /**
     * Gson leaves this null when the reply has no data key, so getData can return null.
     */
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
     * The product data; it and its nested classes are Serializable so it can travel in a Bundle.
     */
    public static class DataBean implements Serializable {
        /**
         * Not checked here; a reply without goods_info makes getGoods_info return null.
         */
        private GoodsInfoBean goods_info;
        /**
         * The last delivery address; null when none is saved.
         */
        private AddressInfoBean address_info;
        /**
         * With Gson, the style and size lists stay null rather than empty when their keys are
         * missing, so callers that iterate them should test for null first.
         */
        private List<StyleListBean> style_list;
        private List<SizeListBean> size_list;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        /**
         * Returns the list held by the bean itself, so a change a caller makes to it is seen by
         * every later reader of this object.
         */
        public List<StyleListBean> getStyle_list() {
            return style_list;
        }

        public List<SizeListBean> getSize_list() {
            return size_list;
        }

        /**
         * The product; prices and freight are decimal text.
         */
        public static class GoodsInfoBean implements Serializable {
            /**
             * Unlike style_id and size_id, the product id is text.
             */
            private String goods_id;
            private String name;
            private String photo_url;
            /**
             * Extra pictures besides photo_url; null when the reply omits the list.
             */
            private List<String> photo_list;
            /**
             * Kept as text, so callers parse it themselves before any arithmetic.
             */
            private String price;
            private String pay_price;
            private String discount;
            /**
             * Stock as integer text.
             */
            private String stock_num;
            private String logistics_cost;
            private String pre_logistics_cost;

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

            public String getPay_price() {
                return pay_price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getStock_num() {
                return stock_num;
            }

            public String getLogistics_cost() {
                return logistics_cost;
            }

            public String getPre_logistics_cost() {
                return pre_logistics_cost;
            }
        }

        /**
         * A saved delivery address.
         */
        public static class AddressInfoBean implements Serializable {
            /**
             * Each address part is its own string; full_address is stored next to province, city
             * and area, not built from them here.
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
         * One style to choose, with its picture.
         */
        public static class StyleListBean implements Serializable {
            /**
             * Read as an int; with Gson a non-numeric value here makes the whole reply fail to
             * parse.
             */
            private int style_id;
            private String title;
            private String photo_url;

            public int getStyle_id() {
                return style_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPhoto_url() {
                return photo_url;
            }
        }

        /**
         * One size to choose, with its own prices.
         */
        public static class SizeListBean implements Serializable {
            private int size_id;
            private String title;
            /**
             * Decimal text like the product's prices, giving this size its own price pair.
             */
            private String price;
            private String pay_price;

            public int getSize_id() {
                return size_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getPay_price() {
                return pay_price;
            }
        }
    }
}
