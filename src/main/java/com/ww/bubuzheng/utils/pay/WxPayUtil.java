/*
 * Turns each kind of server-signed pay info into a WeChat PayReq and sends it through the shared
 * AppConfig.api. The five public methods differ only in their bean type. Each copies the same
 * seven fields into the one private pay method. Three beans name the package getter getPackagex
 * and two name it getPackageX. String.valueOf makes text of each bean's timestamp for PayReq's
 * string field.
 */
package com.ww.bubuzheng.utils.pay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ww.bubuzheng.bean.ClockPayBean;
import com.ww.bubuzheng.bean.GoodsPayBean;
import com.ww.bubuzheng.bean.PayAddBean;
import com.ww.bubuzheng.bean.PayBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.config.AppConfig;

/**
 * Starts a WeChat app payment from the order the server signed; the result comes back to
 * wxapi.WXPayEntryActivity.
 */
public class WxPayUtil {

    /**
     * VIP purchase.
     */
    public void VipPay(ToBuyVipBean.DataBean.PayInfoBean info) {
        pay(info.getAppid(), info.getPartnerid(), info.getPrepayid(), info.getPackagex(),
                info.getNoncestr(), String.valueOf(info.getTimestamp()), info.getSign());
    }

    /**
     * Goods order.
     */
    public void GoodsPay(GoodsPayBean.DataBean.PayInfoBean info) {
        pay(info.getAppid(), info.getPartnerid(), info.getPrepayid(), info.getPackagex(),
                info.getNoncestr(), String.valueOf(info.getTimestamp()), info.getSign());
    }

    /**
     * Purchase of an extra red-packet group.
     */
    public void MoreGroupPay(PayAddBean.DataBean.PayInfoBean info) {
        pay(info.getAppid(), info.getPartnerid(), info.getPrepayid(), info.getPackageX(),
                info.getNoncestr(), String.valueOf(info.getTimestamp()), info.getSign());
    }

    /**
     * Morning clock-in entry fee.
     */
    public void clockPay(ClockPayBean.DataBean.PayInfoBean info) {
        pay(info.getAppid(), info.getPartnerid(), info.getPrepayid(), info.getPackageX(),
                info.getNoncestr(), String.valueOf(info.getTimestamp()), info.getSign());
    }

    /**
     * Payment started from the clock-in red-packet list.
     */
    public void Pay(PayBean.DataBean.PayInfoBean info) {
        pay(info.getAppid(), info.getPartnerid(), info.getPrepayid(), info.getPackagex(),
                info.getNoncestr(), String.valueOf(info.getTimestamp()), info.getSign());
    }

    /**
     * Nothing is signed here. The values go out exactly as the server gave them, so the server's
     * sign must cover them unchanged, including the timestamp's text form.
     */
    private void pay(String appId, String partnerId, String prepayId, String packageValue,
                     String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // sendReq only hands the request to WeChat, and AppConfig.api must already exist. The
        // outcome arrives later in WXPayEntryActivity as a WeChatPayEvent.
        AppConfig.api.sendReq(req);
    }
}
