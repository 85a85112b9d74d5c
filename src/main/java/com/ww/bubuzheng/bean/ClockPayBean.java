package com.ww.bubuzheng.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of match/matchSign, match/fiveSign and match/tenSign, the order for a challenge's deposit.
 */
public class ClockPayBean {

    /**
     * Field names are the reply's JSON keys.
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
     * The order, as WeChat Pay request data and as an Alipay order string.
     */
    public static class DataBean {

        /**
         * Either way may be absent; a missing one stays null.
         */
        private PayInfoBean pay_info;
        private AliPayinfoBean ali_payinfo;

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public AliPayinfoBean getAli_payinfo() {
            return ali_payinfo;
        }

        /**
         * WeChat Pay request data, read when the pay request is built.
         */
        public static class PayInfoBean {

            /**
             * These fields go back to WeChat Pay exactly as received. Its sign covers them, so any
             * change fails verification.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * The key is "package", a Java keyword, so the field is named packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Kept as text, so the digits pass through unchanged.
             */
            private String timestamp;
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

            public String getPackageX() {
                return packageX;
            }

            /**
             * Changing this value breaks the sign unless the server signed the new value.
             */
            public void setPackageX(String packageX) {
                this.packageX = packageX;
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
         * Alipay order.
         */
        public static class AliPayinfoBean {

            /**
             * Order id on the server's side, apart from the signed string.
             */
            private String order_id;
            /**
             * Signed order string handed to the Alipay SDK.
             */
            private String orderString;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrderString() {
                return orderString;
            }
        }
    }
}
