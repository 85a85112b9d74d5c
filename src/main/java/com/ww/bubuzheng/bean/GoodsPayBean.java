package com.ww.bubuzheng.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of goods/order: the placed order with its WeChat or Alipay payment data.
 */
public class GoodsPayBean {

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
     * Order payment data; pay_info is set for WeChat Pay, ali_payinfo for Alipay.
     */
    public static class DataBean {

        private StepInfoBean step_info;
        /**
         * Only the one for the chosen payment method is filled; test for null to pick the payment
         * route.
         */
        private PayInfoBean pay_info;
        private AliPayinfoBean ali_payinfo;

        public StepInfoBean getStep_info() {
            return step_info;
        }

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public AliPayinfoBean getAli_payinfo() {
            return ali_payinfo;
        }

        /**
         * Step counters after the order, copied into the login data.
         */
        public static class StepInfoBean {

            /**
             * Strings, so copying them needs no parsing, but any sum does.
             */
            private String new_add_num;
            private String total_num;
            private String friend_num;

            public String getNew_add_num() {
                return new_add_num;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getFriend_num() {
                return friend_num;
            }
        }

        /**
         * WeChat Pay request fields for the app payment API.
         */
        public static class PayInfoBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * The key is "package", a Java keyword, hence the field name.
             */
            @SerializedName("package")
            private String packagex;
            /**
             * noncestr and timestamp stay strings because the WeChat pay request takes them as
             * strings and sign covers them.
             */
            private String noncestr;
            private String timestamp;
            /**
             * Covers the fields above, so pass them on unchanged.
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
             * Keep the value the server signed, or the WeChat sign check fails.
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
         * Alipay order: the signed order string handed to the Alipay SDK.
         */
        public static class AliPayinfoBean {

            private String order_id;
            /**
             * Spelled in camel case, unlike the other keys; renaming the field loses the value.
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
