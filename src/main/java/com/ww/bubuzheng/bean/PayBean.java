package com.ww.bubuzheng.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of clock/matchSign: the payment order for signing up to a clock-in match.
 */
public class PayBean {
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
     * Payment data for the chosen pay way.
     */
    public static class DataBean {
        /**
         * Null unless the order was made for WeChat pay.
         */
        private PayInfoBean pay_info;
        /**
         * Null unless the order was made for Alipay.
         */
        private AliPayinfoBean ali_payinfo;

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public AliPayinfoBean getAli_payinfo() {
            return ali_payinfo;
        }

        /**
         * WeChat app-pay request parameters of the created order; the JSON key "package" is held
         * under packagex.
         */
        public static class PayInfoBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * "package" is a Java keyword and cannot be a field name, so the key reaches packagex
             * only through this annotation. Without it packagex stays null.
             */
            @SerializedName("package")
            private String packagex;
            private String noncestr;
            /**
             * This is text, as it is passed on exactly as signed.
             */
            private String timestamp;
            /**
             * The signature covers the other six values, so a change to any of them breaks the
             * match.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackagex() {
                return packagex;
            }

            /**
             * This is the only setter here, which makes packagex the one value open to change
             * after parsing.
             */
            public void setPackagex(String packagex) {
                this.packagex = packagex;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }

        /**
         * Alipay order, as the signed order string handed to the Alipay SDK.
         */
        public static class AliPayinfoBean {
            /**
             * There is no order_id here, unlike PayAddBean; only the order string is carried.
             */
            private String orderString;

            public String getOrderString() {
                return orderString;
            }
        }
    }
}
