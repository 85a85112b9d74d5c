/*
 * Holds one parsed goods listing response: a status code and message, a data block with a subsidy
 * summary, paging numbers, share details, a category list and two goods lists, and a debug block
 * with request timing. Each member is a stored value behind a getter and setter, with no checks or
 * conversion, so numbers sent as text stay Strings and absent keys leave 0, false or null.
 * NewListBean and GoodsListBean declare the same field names, but two of those fields differ in
 * type, so values cannot be copied between them without conversion.
 */
package com.ww.bubuzheng.bean;

import java.util.List;

public class GoodsBean {


    /**
     * ok : 1
     * msg : success
     * debug : {"action":"/goods/index","start":1499416429.1975,"end":1499416429.2151,"consume":0.017599940299988,"is_statis":false}
     */

    private int ok;
    private String msg;
    /**
     * data is null until set, so getData().getGoods_list() needs a check on both steps.
     */
    private DataBean data;
    /**
     * debug is a separate block beside data and carries no goods values; it is null when the
     * response leaves it out.
     */
    private DebugBean debug;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DebugBean getDebug() {
        return debug;
    }

    public void setDebug(DebugBean debug) {
        this.debug = debug;
    }

    /**
     * The sample above lists only subsidy_info, has_more, page_curr and category_list. share_info,
     * new_list and goods_list are held as well, and each stays null when missing.
     */
    public static class DataBean {
        /**
         * subsidy_info : {"reward_money":1,"reward_power_coin":3000,"exchange_num":20,"is_reward":true}
         * has_more : 1
         * page_curr : 1
         * category_list : [{"id":0,"title":"全部商城"},{"id":20171,"title":"兑换券"},{"id":20172,"title":"京东E卡"},{"id":20173,"title":"苹果产品"},{"id":20174,"title":"女装"},{"id":20175,"title":"家居"},{"id":20176,"title":"美妆"}]
         */

        private SubsidyInfoBean subsidy_info;
        /**
         * has_more and page_curr are ints. In the sample both are 1, and both read 0 when absent,
         * so an unset value and a real 0 look alike to a caller.
         */
        private int has_more;
        private int page_curr;
        private ShareInfoBean share_info;
        /**
         * Each list getter in this block returns the stored list itself, so edits made through one
         * reference are shared with every other holder.
         */
        private List<CategoryListBean> category_list;
        private List<NewListBean> new_list;
        private List<GoodsListBean> goods_list;

        public SubsidyInfoBean getSubsidy_info() {
            return subsidy_info;
        }

        public void setSubsidy_info(SubsidyInfoBean subsidy_info) {
            this.subsidy_info = subsidy_info;
        }

        public int getHas_more() {
            return has_more;
        }

        public void setHas_more(int has_more) {
            this.has_more = has_more;
        }

        public int getPage_curr() {
            return page_curr;
        }

        public void setPage_curr(int page_curr) {
            this.page_curr = page_curr;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public void setCategory_list(List<CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        public List<NewListBean> getNew_list() {
            return new_list;
        }

        public void setNew_list(List<NewListBean> new_list) {
            this.new_list = new_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Three ints and a boolean. The sample values reward_money 1, reward_power_coin 3000 and
         * exchange_num 20 all fit in an int, and is_reward reads false unless set.
         */
        public static class SubsidyInfoBean {
            /**
             * reward_money : 1
             * reward_power_coin : 3000
             * exchange_num : 20
             * is_reward : true
             */

            private int reward_money;
            private int reward_power_coin;
            private int exchange_num;
            private boolean is_reward;

            public int getReward_money() {
                return reward_money;
            }

            public void setReward_money(int reward_money) {
                this.reward_money = reward_money;
            }

            public int getReward_power_coin() {
                return reward_power_coin;
            }

            public void setReward_power_coin(int reward_power_coin) {
                this.reward_power_coin = reward_power_coin;
            }

            public int getExchange_num() {
                return exchange_num;
            }

            public void setExchange_num(int exchange_num) {
                this.exchange_num = exchange_num;
            }

            public boolean isIs_reward() {
                return is_reward;
            }

            public void setIs_reward(boolean is_reward) {
                this.is_reward = is_reward;
            }
        }

        /**
         * Only title appears in the sample comment. img_url and jump_url are held too and read
         * null when a response leaves them out; neither is checked or parsed here.
         */
        public static class ShareInfoBean {
            /**
             * title : 一起快乐吼吼
             */

            private String title;
            private String img_url;
            private String jump_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }
        }

        /**
         * id is an int and the first sample entry uses id 0, so an entry whose id is missing also
         * reads 0 and cannot be told apart from that entry by id alone.
         */
        public static class CategoryListBean {
            /**
             * id : 0
             * title : 全部商城
             */

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Mixes text and numbers as received. goods_id, goods_type, exchange_step_num, stock_num
         * and invite_num are Strings even where the sample shows digits, so they need parsing for
         * arithmetic. Keeping exchange_step_num as text also keeps the sample 5.00 with both
         * trailing zeros, which a double would drop.
         */
        public static class NewListBean {
            /**
             * goods_id : 20174
             * goods_type : 20174
             * name : [今日爆款]唯尚优服 2017春季新款 韩版时尚甜美百搭女装连衣裙
             * intro : [今日爆款]唯尚优服 2017春季新款 韩版时尚甜美百搭女装连衣裙
             * exchange_step_num : 5.00
             * exchange_power_coin : 30000
             * discount_power_coin : 10000
             * step_num : 1
             * price : 75
             * pay_price : 5
             * stock_num : 507
             * invite_num : 2
             * logistics_cost : 0
             * exchange_num : 207
             * discount : 0.2
             * is_new : true
             * is_show_vip : true
             * vip_exchange_power_coin : 28800
             * vip_pay_price : 5
             * style_list : []
             */

            private String goods_id;
            private String goods_type;
            private String photo_url;
            private String name;
            private String intro;
            private String exchange_step_num;
            /**
             * exchange_power_coin and discount_power_coin are ints here but doubles in
             * GoodsListBean, so reading the same key into each class gives a different Java type;
             * the sample 30000 and 10000 fit either form.
             */
            private int exchange_power_coin;
            private int discount_power_coin;
            /**
             * step_num is an int while exchange_step_num is a String; the sample gives 1 and 5.00,
             * so the two are read in different ways.
             */
            private int step_num;
            /**
             * price and pay_price are doubles; the sample 75 and 5 are held as 75.0 and 5.0, and
             * any decimal money value is subject to binary rounding.
             */
            private double price;
            private double pay_price;
            private String stock_num;
            private String invite_num;
            private int logistics_cost;
            /**
             * exchange_num is an int in both goods classes, unlike stock_num and invite_num, which
             * are Strings; the sample pairs 207 here with a stock_num of 507.
             */
            private int exchange_num;
            /**
             * discount is a double taken as sent, such as the sample 0.2; nothing in this class
             * applies it to price.
             */
            private double discount;
            /**
             * Each boolean getter puts is in front of the field name, giving isIs_new and
             * isIs_show_vip; bean introspection reads these as the properties is_new and
             * is_show_vip.
             */
            private boolean is_new;
            private boolean is_show_vip;
            /**
             * vip_exchange_power_coin is a double even though exchange_power_coin in this class is
             * an int; the sample 28800 fits either.
             */
            private double vip_exchange_power_coin;
            private double vip_pay_price;
            /**
             * style_list is declared List<?>, so its element type is unknown here. The sample list
             * is empty, and a caller reading elements gets plain Objects and must cast them.
             */
            private List<?> style_list;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getExchange_step_num() {
                return exchange_step_num;
            }

            public void setExchange_step_num(String exchange_step_num) {
                this.exchange_step_num = exchange_step_num;
            }

            public int getExchange_power_coin() {
                return exchange_power_coin;
            }

            public void setExchange_power_coin(int exchange_power_coin) {
                this.exchange_power_coin = exchange_power_coin;
            }

            public int getDiscount_power_coin() {
                return discount_power_coin;
            }

            public void setDiscount_power_coin(int discount_power_coin) {
                this.discount_power_coin = discount_power_coin;
            }

            public int getStep_num() {
                return step_num;
            }

            public void setStep_num(int step_num) {
                this.step_num = step_num;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPay_price() {
                return pay_price;
            }

            public void setPay_price(double pay_price) {
                this.pay_price = pay_price;
            }

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getInvite_num() {
                return invite_num;
            }

            public void setInvite_num(String invite_num) {
                this.invite_num = invite_num;
            }

            public int getLogistics_cost() {
                return logistics_cost;
            }

            public void setLogistics_cost(int logistics_cost) {
                this.logistics_cost = logistics_cost;
            }

            public int getExchange_num() {
                return exchange_num;
            }

            public void setExchange_num(int exchange_num) {
                this.exchange_num = exchange_num;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public boolean isIs_new() {
                return is_new;
            }

            public void setIs_new(boolean is_new) {
                this.is_new = is_new;
            }

            public boolean isIs_show_vip() {
                return is_show_vip;
            }

            public void setIs_show_vip(boolean is_show_vip) {
                this.is_show_vip = is_show_vip;
            }

            public double getVip_exchange_power_coin() {
                return vip_exchange_power_coin;
            }

            public void setVip_exchange_power_coin(double vip_exchange_power_coin) {
                this.vip_exchange_power_coin = vip_exchange_power_coin;
            }

            public double getVip_pay_price() {
                return vip_pay_price;
            }

            public void setVip_pay_price(double vip_pay_price) {
                this.vip_pay_price = vip_pay_price;
            }

            public List<?> getStyle_list() {
                return style_list;
            }

            public void setStyle_list(List<?> style_list) {
                this.style_list = style_list;
            }
        }

        /**
         * Same field names and the same sample as NewListBean. The difference is that
         * exchange_power_coin and discount_power_coin are doubles here, so the sample 30000 comes
         * back as 30000.0.
         */
        public static class GoodsListBean {
            /**
             * goods_id : 20174
             * goods_type : 20174
             * name : [今日爆款]唯尚优服 2017春季新款 韩版时尚甜美百搭女装连衣裙
             * intro : [今日爆款]唯尚优服 2017春季新款 韩版时尚甜美百搭女装连衣裙
             * exchange_step_num : 5.00
             * exchange_power_coin : 30000
             * discount_power_coin : 10000
             * step_num : 1
             * price : 75
             * pay_price : 5
             * stock_num : 507
             * invite_num : 2
             * logistics_cost : 0
             * exchange_num : 207
             * discount : 0.2
             * is_new : true
             * is_show_vip : true
             * vip_exchange_power_coin : 28800
             * vip_pay_price : 5
             * style_list : []
             */

            private String goods_id;
            private String goods_type;
            private String photo_url;
            private String name;
            private String intro;
            private String exchange_step_num;
            private double exchange_power_coin;
            private double discount_power_coin;
            private int step_num;
            private double price;
            private double pay_price;
            /**
             * stock_num stays a String, so comparing stock with a number, such as the sample 507,
             * needs a parse first.
             */
            private String stock_num;
            private String invite_num;
            /**
             * logistics_cost is an int, and the sample 0 equals the value an absent key leaves.
             */
            private int logistics_cost;
            private int exchange_num;
            private double discount;
            private boolean is_new;
            private boolean is_show_vip;
            private double vip_exchange_power_coin;
            private double vip_pay_price;
            private List<?> style_list;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getExchange_step_num() {
                return exchange_step_num;
            }

            public void setExchange_step_num(String exchange_step_num) {
                this.exchange_step_num = exchange_step_num;
            }

            /**
             * Returns a double here, while NewListBean.getExchange_power_coin returns an int, so
             * code that reads both must handle the two types.
             */
            public double getExchange_power_coin() {
                return exchange_power_coin;
            }

            public void setExchange_power_coin(int exchange_power_coin) {
                this.exchange_power_coin = exchange_power_coin;
            }

            public double getDiscount_power_coin() {
                return discount_power_coin;
            }

            public void setDiscount_power_coin(double discount_power_coin) {
                this.discount_power_coin = discount_power_coin;
            }

            public int getStep_num() {
                return step_num;
            }

            public void setStep_num(int step_num) {
                this.step_num = step_num;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPay_price() {
                return pay_price;
            }

            public void setPay_price(double pay_price) {
                this.pay_price = pay_price;
            }

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getInvite_num() {
                return invite_num;
            }

            public void setInvite_num(String invite_num) {
                this.invite_num = invite_num;
            }

            public int getLogistics_cost() {
                return logistics_cost;
            }

            public void setLogistics_cost(int logistics_cost) {
                this.logistics_cost = logistics_cost;
            }

            public int getExchange_num() {
                return exchange_num;
            }

            public void setExchange_num(int exchange_num) {
                this.exchange_num = exchange_num;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public boolean isIs_new() {
                return is_new;
            }

            public void setIs_new(boolean is_new) {
                this.is_new = is_new;
            }

            public boolean isIs_show_vip() {
                return is_show_vip;
            }

            public void setIs_show_vip(boolean is_show_vip) {
                this.is_show_vip = is_show_vip;
            }

            public double getVip_exchange_power_coin() {
                return vip_exchange_power_coin;
            }

            public void setVip_exchange_power_coin(int vip_exchange_power_coin) {
                this.vip_exchange_power_coin = vip_exchange_power_coin;
            }

            public double getVip_pay_price() {
                return vip_pay_price;
            }

            public void setVip_pay_price(double vip_pay_price) {
                this.vip_pay_price = vip_pay_price;
            }

            public List<?> getStyle_list() {
                return style_list;
            }

            public void setStyle_list(List<?> style_list) {
                this.style_list = style_list;
            }
        }
    }

    /**
     * Timing and routing details for the request, separate from the goods data. In the sample, end
     * minus start comes to about 0.0176, which matches consume; this class never computes consume
     * itself, so the three values only agree if the sender made them agree.
     */
    public static class DebugBean {
        /**
         * action : /goods/index
         * start : 1499416429.1975
         * end : 1499416429.2151
         * consume : 0.017599940299988
         * is_statis : false
         */

        private String action;
        /**
         * start and end are doubles. With values as large as the sample ones, a double keeps only
         * a few digits after the decimal point.
         */
        private double start;
        private double end;
        private double consume;
        /**
         * is_statis reads false when absent, the same as the sample value.
         */
        private boolean is_statis;

        /**
         * action is kept as the text sent, such as the sample /goods/index, and is never parsed
         * here.
         */
        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public double getStart() {
            return start;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public double getEnd() {
            return end;
        }

        public void setEnd(double end) {
            this.end = end;
        }

        public double getConsume() {
            return consume;
        }

        public void setConsume(double consume) {
            this.consume = consume;
        }

        public boolean isIs_statis() {
            return is_statis;
        }

        public void setIs_statis(boolean is_statis) {
            this.is_statis = is_statis;
        }
    }
}
