/*
 * Holds one parsed page of the VIP-zone product list: status fields on the outer class and, under
 * data, the page number, a more-pages flag, the zone's title and intro, and the products of that
 * page. Each class only exposes getters over the parsed fields.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of goods/vipList: one page of the VIP-zone products.
 */
public class VipGoodsListBean {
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
     * The zone title and one page of its products.
     */
    public static class DataBean {
        /**
         * An integer flag from the reply, not a boolean, so callers test it as a number.
         */
        private int has_more;
        private int page_curr;
        private String title;
        private String intro;
        private List<GoodsListBean> goods_list;

        public int getHas_more() {
            return has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * One product of the VIP zone; prices are decimal text.
         */
        public static class GoodsListBean {
            private String goods_id;
            private String name;
            private String photo_url;
            private String price;
            private String pay_price;
            /**
             * Only the list entry carries discount_rate; the detail reply names its counterpart
             * discount.
             */
            private String discount_rate;
            /**
             * Stock is an int here but integer text in the detail bean, so the two are read
             * differently.
             */
            private int stock_num;

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public String getPrice() {
                return price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getDiscount_rate() {
                return discount_rate;
            }

            public int getStock_num() {
                return stock_num;
            }
        }
    }
}
