/*
 * Holds one response as plain mutable objects: a top-level holder with an int status, a message, a
 * data section and a debug section, where the data section nests address, goods, membership,
 * invite, recommendation and exchange records. Every type only stores values through getters and
 * setters, with no validation, conversion or derived values, so any rule about ranges or nulls is
 * up to whoever fills or reads the objects. Fields keep snake_case names and each accessor repeats
 * that name, so renaming a field also renames its accessors. DataBean and everything nested in it
 * implement Serializable; the top-level holder and DebugBean do not.
 */
package com.ww.bubuzheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: ok is 0, and msg, data and debug are null, so a reader that
 * calls getData() on an unfilled holder must handle null before reaching any nested section.
 * Because this class is not Serializable, writing an instance through ObjectOutputStream throws
 * NotSerializableException; serialize the result of getData() instead.
 */
public class GoodsMoneyDetailBean {


    /**
     * Kept as a raw int with no check, so interpreting its values falls to the reader of this
     * bean.
     */
    private int ok;
    private String msg;
    private DataBean data;
    /**
     * DebugBean is not Serializable, so even if this holder were made Serializable, a non-null
     * debug field would still make Java serialization fail unless DebugBean changed too.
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
     * Implements Serializable without declaring serialVersionUID, so the runtime derives one from
     * the class structure; adding, removing or retyping a field changes it, and earlier serialized
     * DataBean bytes then fail to deserialize with InvalidClassException. Serializing succeeds
     * only if every non-null nested object and each List implementation is itself Serializable;
     * all nested bean types here are.
     */
    public static class DataBean implements Serializable {
        private AddressInfoBean address_info;
        /**
         * Null until set, so a chained call such as getGoods_info().getName() throws
         * NullPointerException when no goods record was stored.
         */
        private GoodsInfoBean goods_info;
        /**
         * The accessor is isIs_exchange because the getter adds the usual is prefix to a field
         * name that already starts with is_.
         */
        private boolean is_exchange;
        /**
         * A double, so decimal amounts are held as binary fractions and may not be exact; for
         * example 0.1 + 0.2 gives 0.30000000000000004, so compare or display with rounding.
         */
        private double less_exchange_price;
        private VipInfoBean vip_info;
        private InviteInfoBean invite_info;
        /**
         * The getter returns this same list reference, not a copy, so a caller that adds or
         * removes items changes the bean's list; the list stays null until set.
         */
        private List<HotRecommentListBean> hot_recomment_list;
        private List<ExchangeListBean> exchange_list;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public InviteInfoBean getInvite_info() {
            return invite_info;
        }

        public void setInvite_info(InviteInfoBean invite_info) {
            this.invite_info = invite_info;
        }

        public boolean isIs_exchange() {
            return is_exchange;
        }

        public void setIs_exchange(boolean is_exchange) {
            this.is_exchange = is_exchange;
        }

        public double getLess_exchange_price() {
            return less_exchange_price;
        }

        public void setLess_exchange_price(double less_exchange_price) {
            this.less_exchange_price = less_exchange_price;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public void setVip_info(VipInfoBean vip_info) {
            this.vip_info = vip_info;
        }

        public List<HotRecommentListBean> getHot_recomment_list() {
            return hot_recomment_list;
        }

        public void setHot_recomment_list(List<HotRecommentListBean> hot_recomment_list) {
            this.hot_recomment_list = hot_recomment_list;
        }

        /**
         * Like the hot list, this returns the stored reference; iterating it while still null
         * throws NullPointerException, so check for null first.
         */
        public List<ExchangeListBean> getExchange_list() {
            return exchange_list;
        }

        public void setExchange_list(List<ExchangeListBean> exchange_list) {
            this.exchange_list = exchange_list;
        }


        /**
         * Shares field names with HotRecommentListBean but not all types: here price, invite_num
         * and logistics_cost are Strings and exchange_power_coin is a double, while there they are
         * double, int, int and int. Code that moves values between the two must convert each of
         * these, for example parsing price with Double.parseDouble, which throws on null or
         * non-numeric text.
         */
        public static class GoodsInfoBean implements Serializable {
            private String goods_id;
            private String goods_type;
            private String photo_url;
            private String name;
            private String intro;
            /**
             * Held as text although step_num beside it is an int, so arithmetic on it needs
             * parsing first.
             */
            private String exchange_step_num;
            /**
             * Typed double here but int in HotRecommentListBean, so an int assigned here widens
             * silently while a value copied the other way needs an explicit cast that drops any
             * fraction, e.g. 12.7 becomes 12.
             */
            private double exchange_power_coin;
            private int discount_power_coin;
            private int step_num;
            private String price;
            private double pay_price;
            private int stock_num;
            private String invite_num;
            private String logistics_cost;
            private int exchange_num;
            /**
             * No range is enforced; any double, including negative values, NaN or infinity, is
             * stored as given.
             */
            private double discount;
            private boolean is_new;
            private boolean is_show_vip;
            /**
             * An int while exchange_power_coin above is a double, so comparing or subtracting the
             * two promotes this value to double.
             */
            private int vip_exchange_power_coin;
            private double vip_pay_price;
            private String pre_logistics_cost;
            /**
             * style_list and photo_list are List<String>, unlike HotRecommentListBean.style_list,
             * which is List<?>; both stay null until set and their getters hand back the stored
             * list itself.
             */
            private List<String> style_list;
            private List<String> photo_list;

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

            public double getExchange_power_coin() {
                return exchange_power_coin;
            }

            public void setExchange_power_coin(double exchange_power_coin) {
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public double getPay_price() {
                return pay_price;
            }

            public void setPay_price(double pay_price) {
                this.pay_price = pay_price;
            }

            public int getStock_num() {
                return stock_num;
            }

            public void setStock_num(int stock_num) {
                this.stock_num = stock_num;
            }

            public String getInvite_num() {
                return invite_num;
            }

            public void setInvite_num(String invite_num) {
                this.invite_num = invite_num;
            }

            public String getLogistics_cost() {
                return logistics_cost;
            }

            public void setLogistics_cost(String logistics_cost) {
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

            public int getVip_exchange_power_coin() {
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

            public String getPre_logistics_cost() {
                return pre_logistics_cost;
            }

            public void setPre_logistics_cost(String pre_logistics_cost) {
                this.pre_logistics_cost = pre_logistics_cost;
            }

            public List<String> getStyle_list() {
                return style_list;
            }

            public void setStyle_list(List<String> style_list) {
                this.style_list = style_list;
            }

            public List<String> getPhoto_list() {
                return photo_list;
            }

            public void setPhoto_list(List<String> photo_list) {
                this.photo_list = photo_list;
            }
        }

        /**
         * All ten fields are Strings, including the ids and both time values, so no format or
         * ordering is checked; comparing the times as Strings orders them by character, which
         * matches time order only if every value uses the same fixed-width format.
         */
        public static class AddressInfoBean implements Serializable {
            private String id;
            private String user_id;
            private String consignee;
            /**
             * Kept as a String, so leading zeros and symbols survive that a numeric type would
             * lose.
             */
            private String phone_number;
            private String full_address;
            private String create_time;
            private String last_updatetime;
            private String province;
            private String city;
            private String area;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public String getFull_address() {
                return full_address;
            }

            public void setFull_address(String full_address) {
                this.full_address = full_address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getLast_updatetime() {
                return last_updatetime;
            }

            public void setLast_updatetime(String last_updatetime) {
                this.last_updatetime = last_updatetime;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }
        }

        /**
         * Mixes int and double amounts: pay_money and original_money are ints while coupon_money
         * is a double, so an expression like pay_money - coupon_money is computed in double, e.g.
         * 30 - 5.5 gives 24.5.
         */
        public static class VipInfoBean implements Serializable {
            private boolean is_show;
            private String bg_img_url;
            private int pay_money;
            private int original_money;
            /**
             * An int rather than a date type, so no conversion or range check happens when it is
             * set.
             */
            private int expiry_date;
            private double coupon_money;

            public boolean isIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

            public String getBg_img_url() {
                return bg_img_url;
            }

            public void setBg_img_url(String bg_img_url) {
                this.bg_img_url = bg_img_url;
            }

            public int getPay_money() {
                return pay_money;
            }

            public void setPay_money(int pay_money) {
                this.pay_money = pay_money;
            }

            public int getOriginal_money() {
                return original_money;
            }

            public void setOriginal_money(int original_money) {
                this.original_money = original_money;
            }

            public int getExpiry_date() {
                return expiry_date;
            }

            public void setExpiry_date(int expiry_date) {
                this.expiry_date = expiry_date;
            }

            public double getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(double coupon_money) {
                this.coupon_money = coupon_money;
            }
        }

        /**
         * Both counts default to 0 when never set, which cannot be told apart from an explicit 0.
         */
        public static class InviteInfoBean implements Serializable {
            private int free_invite_count;
            private int invite_count;

            public int getFree_invite_count() {
                return free_invite_count;
            }

            public void setFree_invite_count(int free_invite_count) {
                this.free_invite_count = free_invite_count;
            }

            public int getInvite_count() {
                return invite_count;
            }

            public void setInvite_count(int invite_count) {
                this.invite_count = invite_count;
            }
        }

        /**
         * Lacks the pre_logistics_cost and photo_list fields that GoodsInfoBean has, so an object
         * of one type cannot stand in for the other and copying between them goes field by field.
         */
        public static class HotRecommentListBean implements Serializable {
            private String goods_id;
            private String goods_type;
            private String photo_url;
            private String name;
            private String intro;
            private String exchange_step_num;
            private int exchange_power_coin;
            private int discount_power_coin;
            private int step_num;
            private double price;
            private double pay_price;
            private int stock_num;
            private int invite_num;
            private int logistics_cost;
            private int exchange_num;
            private double discount;
            private boolean is_new;
            private boolean is_show_vip;
            private int vip_exchange_power_coin;
            private double vip_pay_price;
            /**
             * Declared List<?>, so elements can be read only as Object and must be cast by the
             * reader, and setStyle_list accepts a list of any element type; a cast to the wrong
             * type fails with ClassCastException only when that element is used.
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

            public int getStock_num() {
                return stock_num;
            }

            public void setStock_num(int stock_num) {
                this.stock_num = stock_num;
            }

            public int getInvite_num() {
                return invite_num;
            }

            public void setInvite_num(int invite_num) {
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

            public int getVip_exchange_power_coin() {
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

        /**
         * Each element of exchange_list is one of these; both String fields pass through unchecked
         * and may be null.
         */
        public static class ExchangeListBean implements Serializable {
            private String face_url;
            private String desc;

            public String getFace_url() {
                return face_url;
            }

            public void setFace_url(String face_url) {
                this.face_url = face_url;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }

    /**
     * Not Serializable, unlike the types inside DataBean; start, end and consume are stored
     * independently, so setting start or end leaves consume unchanged.
     */
    public static class DebugBean {
        private String action;
        private double start;
        private double end;
        private double consume;
        private boolean is_statis;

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

        /**
         * isIs_statis follows the same doubled is-prefix naming as isIs_exchange.
         */
        public boolean isIs_statis() {
            return is_statis;
        }

        public void setIs_statis(boolean is_statis) {
            this.is_statis = is_statis;
        }
    }
}
