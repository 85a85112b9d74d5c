/*
 * Holds the server base addresses and the rule-page links that requests are built on.
 * AppConfig.isRegular picks between the formal and test API hosts, and between the formal and dev
 * rule hosts, once when the class is initialized. The ten rule links then join that rule host, a
 * fixed query and an isCheck flag taken from AppConfig.isAndroidReview. CURRENT_URL and the
 * RULE_TYPE constants are computed at class load, so later changes to the mutable base fields do
 * not alter them.
 */
package com.ww.bubuzheng.net;

import com.ww.bubuzheng.config.AppConfig;

/**
 * 存放服务器配置的类
 */
public class Urls {

    /**
     * 正式服接口地址
     */
    public static String HTTPURL = "https://api.walkreward.example/";
    public static String HTTPURL_DEV = "https://api.stepcount.example/";
    /**
     * This base is chosen whenever AppConfig.isRegular is false; HTTPURL_TEST_DEV holds the same
     * value.
     */
    public static String HTTPURL_TEST = "https://test-app.devhost.example/";
    public static String HTTPURL_TEST_DEV = "https://test-app.devhost.example/";

    /**
     * 正式服规则页地址
     */
    public static String RULEURL = "https://rules.walkreward.example/";
    public static String RULEURL_DEV = "https://dev-rules.walkreward.example/";
    /**
     * 获取微信access_token
     */
    public static String GET_ACCESSTOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code&appid=YOUR_WECHAT_APP_ID&secret=&code=";
    /**
     * Format template with two %s slots, filled in order with the access token and then the
     * openid, e.g. String.format(GET_WECHAT_USERINFO, token, openid).
     */
    public static String GET_WECHAT_USERINFO = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    /**
     * Evaluated once during static initialization, so a later assignment to HTTPURL or
     * HTTPURL_TEST is not reflected here.
     */
    public static String CURRENT_URL = AppConfig.isRegular ? HTTPURL : HTTPURL_TEST;
    public static String CURRENT_RULE_URL = AppConfig.isRegular ? RULEURL : RULEURL_DEV;

    /**
     * Each rule link ends with isCheck=true when AppConfig.isAndroidReview is set and
     * isCheck=false otherwise. Only the rule parameter differs among RULE_TYPE1 to RULE_TYPE10.
     */
    public static final String RULE_TYPE1 = CURRENT_RULE_URL + "rule.html?rule=meRuleText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE2 = CURRENT_RULE_URL + "rule.html?rule=clockInRuleText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE3 = CURRENT_RULE_URL + "rule.html?rule=challengeRuleText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE4 = CURRENT_RULE_URL + "rule.html?rule=sevenActiveRuleText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE5 = CURRENT_RULE_URL + "rule.html?rule=registRuleText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE6 = CURRENT_RULE_URL + "rule.html?rule=bankRuleText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE7 = CURRENT_RULE_URL + "rule.html?rule=privacyText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE8 = CURRENT_RULE_URL + "rule.html?rule=discipleRuleText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE9 = CURRENT_RULE_URL + "rule.html?rule=luckTurnText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
    public static final String RULE_TYPE10 = CURRENT_RULE_URL + "rule.html?rule=strategyText&type=android&stage=bubu_app&isCheck="+(AppConfig.isAndroidReview?"true":"false");
}
