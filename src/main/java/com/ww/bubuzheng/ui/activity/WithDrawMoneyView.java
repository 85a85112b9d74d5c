package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.ToExtractBean;
import com.ww.bubuzheng.bean.WithDrawMoneyBean;

import java.util.List;

/**
 * Callbacks the withdrawal screen receives with results of its requests.
 */
public interface WithDrawMoneyView {
    /**
     * 请求邀请好友提现信息成功
     *
     * @param dataBean 回调的信息
     */
    void onWithDrawMoneySuccess(WithDrawMoneyBean.DataBean dataBean);

    /**
     * 点击提现按钮成功
     *
     * @param dataBean 返回的数据
     */
    void toExtractSuccess(ToExtractBean.DataBean dataBean);


    /**
     * 请求时间戳成功
     *
     * @param dataBean 返回的数据
     */
    void getTimeStampSuccess(TimeStampBean.DataBean dataBean);

    /**
     * 绑定支付宝成功
     */
    void alipayBindSuccess();

    /**
     * 微信提现，实名认证失败提示
     */
    void wxRealNameFail();

    /**
     * 生成二维码成功
     *
     * @param dataBean    生成二维码的图片
     * @param shareType   分享类型
     * @param url         分享url
     */
    void makeAqrcode(MakeAqrcodeBean.DataBean dataBean, int shareType, String url, List<String> title_list, List<String> img_list, List<String> desc_list);

    /**
     * 点击购买vip
     *
     * @param dataBean 数据
     * @param payType 支付方式
     */
    void toBuyVipSuccess(ToBuyVipBean.DataBean dataBean, int payType);
}
