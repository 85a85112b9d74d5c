/*
 * Holds the reply of a user-info call as a tree of plain objects that Gson fills by reflection
 * from JSON. The top level has a status int, a message, a data payload and a debug timing block.
 * DataBean carries the account profile, balances, counters and feature flags, plus one nested bean
 * for each prompt or share block. Data moves one way: Gson builds the tree from the JSON text, and
 * other code reads it through the getters. No method computes anything. Each getter returns one
 * field and each setter overwrites one field, with no validation.
 */
package com.ww.bubuzheng.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Outer envelope of the reply. Gson matches each JSON key to the field with the same name, so
 * renaming a field changes which key is read, while renaming a getter does not. Keys with no
 * matching field are skipped. Fields whose key is missing keep their Java default: 0, false or
 * null.
 */
public class LoginBean {

    /**
     * Reply status as sent. If the key is missing it stays 0, so a missing key and an explicit 0
     * look the same here. No code in this class maps its values to meanings.
     */
    private int ok;
    /**
     * Null when the reply has no msg key or carries JSON null for it.
     */
    private String msg;
    /**
     * Null when the data key is missing or JSON null. A chain such as getData().getMoney() then
     * throws NullPointerException, so callers check this first.
     */
    private DataBean data;
    /**
     * Filled on its own, apart from data. Either block can be present while the other is null.
     */
    private DebugBean debug;

    public int getOk() {
        return ok;
    }

    /**
     * Gson writes fields directly and never calls setters. Logic added to any setter in this file
     * would not run during parsing, only on explicit calls.
     */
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
     * Account payload. Field order does not affect parsing or behaviour: is_bind_ali and its
     * accessors sit in the middle of the field list and still map by name. Nested bean fields are
     * null whenever their JSON object is missing.
     */
    public static class DataBean {

        /**
         * Declared as a String. Gson's String adapter also accepts a JSON number and keeps its
         * text, so a reply with 123 or "123" both give "123" here.
         */
        private String user_id;
        private String jp_alias;
        private String name;
        private String face_url;
        private String area;
        private boolean is_screenshot;
        /**
         * Read as sent, together with login_access_token below. This class neither checks nor
         * transforms either value.
         */
        private String secret_key;
        private String login_access_token;
        /**
         * Amounts are doubles, so a JSON value like 47.1 is stored as the nearest binary double.
         * Arithmetic on such values can show long fractions when printed raw, for example 0.1 +
         * 0.2 prints 0.30000000000000004.
         */
        private double money;
        private double extract_money;
        private double power_coin;
        /**
         * This field and the three after it are kept as Strings. Comparing or adding them needs
         * parsing first, and Integer.parseInt throws NumberFormatException on null, empty or
         * non-numeric text.
         */
        private String new_add_num;
        private String total_num;
        private String friend_num;
        private String sync_num;
        private boolean is_lock;
        private boolean is_match_show;
        /**
         * An int field. If the JSON holds a non-integral number such as 1.5, or non-numeric text,
         * Gson throws JsonSyntaxException and the whole parse fails, not just this field.
         */
        private int sign_power_coin;
        private ShareInfoBean share_info;
        private VipInfoBean vip_info;
        /**
         * Gson fills this field only from a key spelled exactly sing_info. Any other spelling in
         * the reply leaves it null.
         */
        private SingInfoBean sing_info;
        private boolean coin_free_seconds_show;
        private GoodCommentTipInfoBean good_comment_tip_info;
        private boolean is_bind_phone;
        private boolean view_new_page_today;
        private int free_powercoin_countdown_times;
        private boolean is_tip_free_powercoin;
        private boolean is_discount_user;
        private boolean is_vip;
        /**
         * Kept as raw text, not parsed into a date type. Ordering or expiry checks need parsing,
         * and none is done here.
         */
        private String vip_expiry_date;
        private boolean is_new_reward;
        private NewRedInfoBean new_red_info;
        private WeekRedBean week_red;
        private boolean is_bind_ali;

        /**
         * The getter takes the usual "is" prefix for a boolean, which gives isIs_ because the
         * field already starts with is_. Gson ignores accessor names, so these do not affect
         * parsing.
         */
        public boolean isIs_bind_ali() {
            return is_bind_ali;
        }

        public void setIs_bind_ali(boolean is_bind_ali) {
            this.is_bind_ali = is_bind_ali;
        }

        /**
         * Both of these types declare no fields. Gson reads their JSON objects and drops every key
         * inside them.
         */
        private SportsTipInfoBean sports_tip_info;
        private SceneInfoBean scene_info;
        private boolean is_new_order_status;
        private VersionInfoBean version_info;
        private int extract_num;
        private GroupInfoBean group_info;
        private MorningInfoBean morning_info;
        private boolean is_tip_bank_startup;
        private BankInfoBean bank_info;
        private boolean is_new_home_bank;
        private ClockTipInfoBean clock_tip_info;
        private boolean is_news_exchange;
        private int disk_surplus_num;
        private boolean is_show_pupil;
        private boolean is_new_pupil;
        private OpenRewardTipInfoBean open_reward_tip_info;
        private boolean is_feedback_new;
        private boolean is_new_my_match;

        /**
         * Getters return the stored reference. For nested beans and lists the caller gets the same
         * object, so changes made through it alter this bean too.
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getJp_alias() {
            return jp_alias;
        }

        public void setJp_alias(String jp_alias) {
            this.jp_alias = jp_alias;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFace_url() {
            return face_url;
        }

        public void setFace_url(String face_url) {
            this.face_url = face_url;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSecret_key() {
            return secret_key;
        }

        public void setSecret_key(String secret_key) {
            this.secret_key = secret_key;
        }

        public String getLogin_access_token() {
            return login_access_token;
        }

        public void setLogin_access_token(String login_access_token) {
            this.login_access_token = login_access_token;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getExtract_money() {
            return extract_money;
        }

        public void setExtract_money(double extract_money) {
            this.extract_money = extract_money;
        }

        public double getPower_coin() {
            return power_coin;
        }

        public void setPower_coin(double power_coin) {
            this.power_coin = power_coin;
        }

        public String getNew_add_num() {
            return new_add_num;
        }

        public void setNew_add_num(String new_add_num) {
            this.new_add_num = new_add_num;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getFriend_num() {
            return friend_num;
        }

        public void setFriend_num(String friend_num) {
            this.friend_num = friend_num;
        }

        public String getSync_num() {
            return sync_num;
        }

        public void setSync_num(String sync_num) {
            this.sync_num = sync_num;
        }

        public boolean isIs_lock() {
            return is_lock;
        }

        public void setIs_lock(boolean is_lock) {
            this.is_lock = is_lock;
        }

        public boolean isIs_screenshot() {
            return is_screenshot;
        }

        public void setIs_screenshot(boolean is_screenshot) {
            this.is_screenshot = is_screenshot;
        }

        public int getSign_power_coin() {
            return sign_power_coin;
        }

        public void setSign_power_coin(int sign_power_coin) {
            this.sign_power_coin = sign_power_coin;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public void setVip_info(VipInfoBean vip_info) {
            this.vip_info = vip_info;
        }

        public SingInfoBean getSing_info() {
            return sing_info;
        }

        public void setSing_info(SingInfoBean sing_info) {
            this.sing_info = sing_info;
        }

        public boolean isCoin_free_seconds_show() {
            return coin_free_seconds_show;
        }

        public void setCoin_free_seconds_show(boolean coin_free_seconds_show) {
            this.coin_free_seconds_show = coin_free_seconds_show;
        }

        public GoodCommentTipInfoBean getGood_comment_tip_info() {
            return good_comment_tip_info;
        }

        public void setGood_comment_tip_info(GoodCommentTipInfoBean good_comment_tip_info) {
            this.good_comment_tip_info = good_comment_tip_info;
        }

        public boolean isIs_bind_phone() {
            return is_bind_phone;
        }

        public void setIs_bind_phone(boolean is_bind_phone) {
            this.is_bind_phone = is_bind_phone;
        }

        public boolean isView_new_page_today() {
            return view_new_page_today;
        }

        public void setView_new_page_today(boolean view_new_page_today) {
            this.view_new_page_today = view_new_page_today;
        }

        public int getFree_powercoin_countdown_times() {
            return free_powercoin_countdown_times;
        }

        public void setFree_powercoin_countdown_times(int free_powercoin_countdown_times) {
            this.free_powercoin_countdown_times = free_powercoin_countdown_times;
        }

        public boolean isIs_tip_free_powercoin() {
            return is_tip_free_powercoin;
        }

        public void setIs_tip_free_powercoin(boolean is_tip_free_powercoin) {
            this.is_tip_free_powercoin = is_tip_free_powercoin;
        }

        public boolean isIs_discount_user() {
            return is_discount_user;
        }

        public void setIs_discount_user(boolean is_discount_user) {
            this.is_discount_user = is_discount_user;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_expiry_date() {
            return vip_expiry_date;
        }

        public void setVip_expiry_date(String vip_expiry_date) {
            this.vip_expiry_date = vip_expiry_date;
        }

        public boolean isIs_new_reward() {
            return is_new_reward;
        }

        public void setIs_new_reward(boolean is_new_reward) {
            this.is_new_reward = is_new_reward;
        }

        public boolean isIs_match_show() {
            return is_match_show;
        }

        public void setIs_match_show(boolean is_match_show) {
            this.is_match_show = is_match_show;
        }

        public NewRedInfoBean getNew_red_info() {
            return new_red_info;
        }

        public void setNew_red_info(NewRedInfoBean new_red_info) {
            this.new_red_info = new_red_info;
        }

        public WeekRedBean getWeek_red() {
            return week_red;
        }

        public void setWeek_red(WeekRedBean week_red) {
            this.week_red = week_red;
        }

        public SportsTipInfoBean getSports_tip_info() {
            return sports_tip_info;
        }

        public void setSports_tip_info(SportsTipInfoBean sports_tip_info) {
            this.sports_tip_info = sports_tip_info;
        }

        public SceneInfoBean getScene_info() {
            return scene_info;
        }

        public void setScene_info(SceneInfoBean scene_info) {
            this.scene_info = scene_info;
        }

        public boolean isIs_new_order_status() {
            return is_new_order_status;
        }

        public void setIs_new_order_status(boolean is_new_order_status) {
            this.is_new_order_status = is_new_order_status;
        }

        public VersionInfoBean getVersion_info() {
            return version_info;
        }

        public void setVersion_info(VersionInfoBean version_info) {
            this.version_info = version_info;
        }

        public int getExtract_num() {
            return extract_num;
        }

        public void setExtract_num(int extract_num) {
            this.extract_num = extract_num;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public void setGroup_info(GroupInfoBean group_info) {
            this.group_info = group_info;
        }

        public MorningInfoBean getMorning_info() {
            return morning_info;
        }

        public void setMorning_info(MorningInfoBean morning_info) {
            this.morning_info = morning_info;
        }

        public boolean isIs_tip_bank_startup() {
            return is_tip_bank_startup;
        }

        public void setIs_tip_bank_startup(boolean is_tip_bank_startup) {
            this.is_tip_bank_startup = is_tip_bank_startup;
        }

        public BankInfoBean getBank_info() {
            return bank_info;
        }

        public void setBank_info(BankInfoBean bank_info) {
            this.bank_info = bank_info;
        }

        public boolean isIs_new_home_bank() {
            return is_new_home_bank;
        }

        public void setIs_new_home_bank(boolean is_new_home_bank) {
            this.is_new_home_bank = is_new_home_bank;
        }

        public ClockTipInfoBean getClock_tip_info() {
            return clock_tip_info;
        }

        public void setClock_tip_info(ClockTipInfoBean clock_tip_info) {
            this.clock_tip_info = clock_tip_info;
        }

        public boolean isIs_news_exchange() {
            return is_news_exchange;
        }

        public void setIs_news_exchange(boolean is_news_exchange) {
            this.is_news_exchange = is_news_exchange;
        }

        public int getDisk_surplus_num() {
            return disk_surplus_num;
        }

        public void setDisk_surplus_num(int disk_surplus_num) {
            this.disk_surplus_num = disk_surplus_num;
        }

        public boolean isIs_show_pupil() {
            return is_show_pupil;
        }

        public void setIs_show_pupil(boolean is_show_pupil) {
            this.is_show_pupil = is_show_pupil;
        }

        public boolean isIs_new_pupil() {
            return is_new_pupil;
        }

        public void setIs_new_pupil(boolean is_new_pupil) {
            this.is_new_pupil = is_new_pupil;
        }

        public OpenRewardTipInfoBean getOpen_reward_tip_info() {
            return open_reward_tip_info;
        }

        public void setOpen_reward_tip_info(OpenRewardTipInfoBean open_reward_tip_info) {
            this.open_reward_tip_info = open_reward_tip_info;
        }

        public boolean isIs_feedback_new() {
            return is_feedback_new;
        }

        public void setIs_feedback_new(boolean is_feedback_new) {
            this.is_feedback_new = is_feedback_new;
        }

        public boolean isIs_new_my_match() {
            return is_new_my_match;
        }

        public void setIs_new_my_match(boolean is_new_my_match) {
            this.is_new_my_match = is_new_my_match;
        }

        /**
         * Holds parallel lists for a share action. Nothing here keeps title_list, desc_list and
         * img_list the same length, so code that pairs entry i across them has to bound i by each
         * list's size.
         */
        public static class ShareInfoBean {

            private String jump_url;
            /**
             * Gson builds a List instance for a JSON array and gives an empty list for []. If the
             * key is missing the field stays null, so null and empty both have to be handled.
             */
            private List<String> title_list;
            private List<String> desc_list;
            private List<String> img_list;

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public List<String> getTitle_list() {
                return title_list;
            }

            public void setTitle_list(List<String> title_list) {
                this.title_list = title_list;
            }

            public List<String> getDesc_list() {
                return desc_list;
            }

            public void setDesc_list(List<String> desc_list) {
                this.desc_list = desc_list;
            }

            public List<String> getImg_list() {
                return img_list;
            }

            public void setImg_list(List<String> img_list) {
                this.img_list = img_list;
            }
        }

        /**
         * Sign-in block with a day counter and a flag. The getters come in a different order from
         * the fields, which makes no difference to Gson or Java.
         */
        public static class SingInfoBean {
            /**
             * day_num : 0
             * is_sign : true
             */

            private int day_num;
            private boolean is_sign;

            public boolean isIs_sign() {
                return is_sign;
            }

            public void setIs_sign(boolean is_sign) {
                this.is_sign = is_sign;
            }

            public int getDay_num() {
                return day_num;
            }

            public void setDay_num(int day_num) {
                this.day_num = day_num;
            }
        }

        /**
         * Each nested tip bean has its own is_tip field. The fields are separate, so setting one
         * bean's flag never changes another's.
         */
        public static class GoodCommentTipInfoBean {
            /**
             * is_tip : false
             * step_num : 0
             */

            private boolean is_tip;
            private int step_num;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public int getStep_num() {
                return step_num;
            }

            public void setStep_num(int step_num) {
                this.step_num = step_num;
            }
        }

        public static class NewRedInfoBean {
            /**
             * is_tip : false
             * red_money : 0
             */

            private boolean is_tip;
            /**
             * Gson reads the integer JSON number 0, as in the sample above, into this double as
             * 0.0 without error.
             */
            private double red_money;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public double getRed_money() {
                return red_money;
            }

            public void setRed_money(double red_money) {
                this.red_money = red_money;
            }
        }

        /**
         * Weekly block with a status int, an info bean and two share blocks. The info field is
         * declared after its accessors, which is legal Java and still maps to the info key.
         */
        public static class WeekRedBean {

            private InviteShareInfoBean invite_share_info;
            private ShowShareInfoBean show_share_info;
            /**
             * An int read as sent. This class defines no constants for its values.
             */
            private int tip_status;

            public int getTip_status() {
                return tip_status;
            }

            public void setTip_status(int tip_status) {
                this.tip_status = tip_status;
            }

            /**
             * Returns null when the reply has no info object.
             */
            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            private InfoBean info;

            public InviteShareInfoBean getInvite_share_info() {
                return invite_share_info;
            }

            public void setInvite_share_info(InviteShareInfoBean invite_share_info) {
                this.invite_share_info = invite_share_info;
            }

            public ShowShareInfoBean getShow_share_info() {
                return show_share_info;
            }

            public void setShow_share_info(ShowShareInfoBean show_share_info) {
                this.show_share_info = show_share_info;
            }

            /**
             * Share block with the same four String fields as ShowShareInfoBean, in a different
             * order. Gson maps by name, so the order is irrelevant. The two types are not
             * interchangeable, though: values must be copied field by field.
             */
            public static class InviteShareInfoBean {

                private String jump_url;
                private String title;
                private String desc;
                private String img_url;

                public String getJump_url() {
                    return jump_url;
                }

                public void setJump_url(String jump_url) {
                    this.jump_url = jump_url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }

            public static class ShowShareInfoBean {

                private String title;
                private String desc;
                private String img_url;
                private String jump_url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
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
             * Each field is read independently as sent. The class keeps no relation between
             * status, red_money, user_num and count_down_times.
             */
            public static class InfoBean{

                /**
                 * status : 3
                 * red_money : 0.00
                 * user_num : 2
                 * count_down_times : 72341
                 */

                private int status;
                /**
                 * The JSON text 0.00 in the sample above becomes the double 0.0. String.valueOf on
                 * it gives "0.0", so showing two decimals needs explicit formatting such as
                 * String.format("%.2f", v).
                 */
                private double red_money;
                private int user_num;
                /**
                 * An int field. A JSON value above 2147483647, or a fractional one, makes Gson
                 * throw JsonSyntaxException.
                 */
                private int count_down_times;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public double getRed_money() {
                    return red_money;
                }

                public void setRed_money(double red_money) {
                    this.red_money = red_money;
                }

                public int getUser_num() {
                    return user_num;
                }

                public void setUser_num(int user_num) {
                    this.user_num = user_num;
                }

                public int getCount_down_times() {
                    return count_down_times;
                }

                public void setCount_down_times(int count_down_times) {
                    this.count_down_times = count_down_times;
                }
            }
        }

        /**
         * Declares no fields. When the key is present Gson creates an empty instance and skips its
         * contents, and when it is missing the field stays null. Fields have to be added here
         * before any of that JSON can be read.
         */
        public static class SportsTipInfoBean {
        }

        public static class SceneInfoBean {
        }

        /**
         * Version prompt block with a flag, an int type code and a text field.
         */
        public static class VersionInfoBean {
            /**
             * is_tip : false
             * tip_type : 1
             * desc_list :
             */

            private boolean is_tip;
            private int tip_type;
            /**
             * Declared as a single String. Gson accepts a JSON string or number here, but a JSON
             * array or object under this key makes parsing throw JsonSyntaxException.
             */
            private String desc_list;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public int getTip_type() {
                return tip_type;
            }

            public void setTip_type(int tip_type) {
                this.tip_type = tip_type;
            }

            public String getDesc_list() {
                return desc_list;
            }

            public void setDesc_list(String desc_list) {
                this.desc_list = desc_list;
            }
        }

        public static class GroupInfoBean {
            /**
             * new_msg_num : 0
             * is_new_msg : false
             * is_tip_not_add : false
             */

            private int new_msg_num;
            /**
             * Stored apart from new_msg_num. Nothing ties the two together, so a positive count
             * with this flag false can be represented.
             */
            private boolean is_new_msg;
            private boolean is_tip_not_add;

            public boolean isIs_new_msg() {
                return is_new_msg;
            }

            public void setIs_new_msg(boolean is_new_msg) {
                this.is_new_msg = is_new_msg;
            }

            public int getNew_msg_num() {
                return new_msg_num;
            }

            public void setNew_msg_num(int new_msg_num) {
                this.new_msg_num = new_msg_num;
            }

            public boolean isIs_tip_not_add() {
                return is_tip_not_add;
            }

            public void setIs_tip_not_add(boolean is_tip_not_add) {
                this.is_tip_not_add = is_tip_not_add;
            }
        }

        public static class MorningInfoBean {
            /**
             * is_tip : false
             * title :
             * reward_content :
             * vip_content :
             */

            private boolean is_tip;
            /**
             * These three Strings are null when their keys are missing and "" when the reply sends
             * an empty string. Callers that test only for null will treat "" as present.
             */
            private String title;
            private String reward_content;
            private String vip_content;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getReward_content() {
                return reward_content;
            }

            public void setReward_content(String reward_content) {
                this.reward_content = reward_content;
            }

            public String getVip_content() {
                return vip_content;
            }

            public void setVip_content(String vip_content) {
                this.vip_content = vip_content;
            }
        }

        public static class BankInfoBean {
            /**
             * is_tip : false
             * key_num : 0
             */

            private boolean is_tip;
            /**
             * An int read as sent, with no range check.
             */
            private int key_num;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public int getKey_num() {
                return key_num;
            }

            public void setKey_num(int key_num) {
                this.key_num = key_num;
            }
        }

        /**
         * Clock prompt block. It holds an int sync_num, unlike the String sync_num on DataBean,
         * because the two classes parse their keys separately.
         */
        public static class ClockTipInfoBean {

            private boolean is_tip;
            private String title;
            /**
             * The Java field name differs from the JSON key, so this annotation points Gson at the
             * key sync_num. Without it Gson would look for sync_numX, find nothing, and leave 0.
             */
            @SerializedName("sync_num")
            private int sync_numX;
            private int diff_num;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getSync_numX() {
                return sync_numX;
            }

            public void setSync_numX(int sync_numX) {
                this.sync_numX = sync_numX;
            }

            public int getDiff_num() {
                return diff_num;
            }

            public void setDiff_num(int diff_num) {
                this.diff_num = diff_num;
            }
        }

        public static class OpenRewardTipInfoBean {
            /**
             * is_tip : false
             * times : 0
             * residual_times : 0
             * step_num : 40
             */

            private boolean is_tip;
            /**
             * This field and residual_times are read independently. Nothing here checks that
             * residual_times stays within times.
             */
            private int times;
            private int residual_times;
            private int step_num;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public int getResidual_times() {
                return residual_times;
            }

            public void setResidual_times(int residual_times) {
                this.residual_times = residual_times;
            }

            public int getStep_num() {
                return step_num;
            }

            public void setStep_num(int step_num) {
                this.step_num = step_num;
            }
        }

        /**
         * VIP offer block. bg_img_url is not in the sample above, and it stays null when the reply
         * leaves that key out.
         */
        public static class VipInfoBean {
            /**
             * is_tip : false
             * pay_money : 47.1
             * original_money : 53
             * expiry_date : 31
             * coupon_money : 5.9
             * title : 首月
             * money : 12
             */

            private boolean is_tip;
            private String bg_img_url;
            /**
             * Nothing here derives pay_money from original_money and coupon_money. In the sample,
             * 53 minus 5.9 matches 47.1 only because the server sent those values.
             */
            private double pay_money;
            private double original_money;
            /**
             * An int here, while DataBean.vip_expiry_date is a String. The two are parsed by
             * separate fields and never compared in this file.
             */
            private int expiry_date;
            private double coupon_money;
            private String title;
            /**
             * Declared as a String, unlike the double amounts above. The sample's 12 is kept as
             * the text "12", and callers must parse it before using it as a number.
             */
            private String money;

            public boolean isIs_tip() {
                return is_tip;
            }

            public void setIs_tip(boolean is_tip) {
                this.is_tip = is_tip;
            }

            public String getBg_img_url() {
                return bg_img_url;
            }

            public void setBg_img_url(String bg_img_url) {
                this.bg_img_url = bg_img_url;
            }

            public double getPay_money() {
                return pay_money;
            }

            public void setPay_money(double pay_money) {
                this.pay_money = pay_money;
            }

            public double getOriginal_money() {
                return original_money;
            }

            public void setOriginal_money(double original_money) {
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }

    /**
     * Timing block of the reply. All of its fields are read as plain values.
     */
    public static class DebugBean {
        /**
         * action : /api/user/getUserInfo
         * start : 1566192345.752131
         * end : 1566192346.162264
         * consume : 0.410133123397827
         * is_statis : false
         */

        private String action;
        private double start;
        private double end;
        /**
         * Read as sent. This class does not compute it from start and end.
         */
        private double consume;
        /**
         * Stays false when the key is missing.
         */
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

        public boolean isIs_statis() {
            return is_statis;
        }

        public void setIs_statis(boolean is_statis) {
            this.is_statis = is_statis;
        }
    }
}
