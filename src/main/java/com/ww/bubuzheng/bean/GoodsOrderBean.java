/*
 * Holds one page of goods/orderList: a has_more flag, the orders, a tip text and a day count, all
 * under data. Each order keeps every value as a String, numbers and codes included, so callers
 * compare codes as text, such as "8" for a coins-only item, and parse amounts before any
 * arithmetic. Only getters are declared, so the page is read-only once parsed.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * Reply of goods/orderList: one page of the user's goods orders.
 */
public class GoodsOrderBean {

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
     * One page of orders plus the tip line shown above them.
     */
    public static class DataBean {

        /**
         * Integer paging flag of the reply; this class stores it without reading any meaning into
         * it.
         */
        private int has_more;
        private List<OrderListBean> order_list;
        private String tip_titles;
        private int exchange_power_coin_day_num;

        public int getHas_more() {
            return has_more;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public String getTip_titles() {
            return tip_titles;
        }

        public int getExchange_power_coin_day_num() {
            return exchange_power_coin_day_num;
        }

        /**
         * One order. goods_type 3 coins plus money, 8 coins only, 10 money only; status 1 unpaid, 2
         * to ship, 3 shipped, 4 done (all as strings).
         */
        public static class OrderListBean {

            private String goods_id;
            /**
             * Codes are strings, so a check such as "3".equals(goods_type) works, while comparing
             * with the int 3 through equals is always false.
             */
            private String goods_type;
            private String photo_url;
            private String name;
            /**
             * step_num and power_coin hold counts as text; parse them before adding them or
             * comparing their sizes.
             */
            private String step_num;
            private String power_coin;
            /**
             * The money fields down to pay_amount keep the reply's text, so a value sent as "9.90"
             * keeps its trailing zero for display.
             */
            private String price;
            private String pay_price;
            private String logistics_cost;
            private String pay_amount;
            private String status;
            /**
             * Courier name and tracking number stay null whenever the reply leaves them out.
             */
            private String logistics_company;
            private String logistics_number;
            /**
             * styles and sizes are single strings, not lists, unlike style_list in the goods
             * detail reply.
             */
            private String styles;
            private String sizes;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public String getName() {
                return name;
            }

            public String getStep_num() {
                return step_num;
            }

            public String getPower_coin() {
                return power_coin;
            }

            public String getPrice() {
                return price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getLogistics_cost() {
                return logistics_cost;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public String getStatus() {
                return status;
            }

            public String getLogistics_company() {
                return logistics_company;
            }

            public String getLogistics_number() {
                return logistics_number;
            }

            public String getStyles() {
                return styles;
            }

            public String getSizes() {
                return sizes;
            }
        }
    }
}
