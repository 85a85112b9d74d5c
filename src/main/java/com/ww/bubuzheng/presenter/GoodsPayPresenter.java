package com.ww.bubuzheng.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ww.bubuzheng.bean.GoodsPayBean;
import com.ww.bubuzheng.model.GoodsPayModel;
import com.ww.bubuzheng.ui.activity.GoodsPayView;
import com.ww.bubuzheng.ui.base.BasePresenter;

/**
 * Presenter for the goods payment screen. Each request forwards its result to GoodsPayView only
 * while a view is still attached.
 */
public class GoodsPayPresenter extends BasePresenter<GoodsPayView> {

    private GoodsPayModel goodsPayModel = new GoodsPayModel();

    public GoodsPayPresenter(Context context) {
        super(context);
    }

    /**
     * 兑换
     *
     * @param id          ID
     * @param managerId   商品管理ID
     * @param addId       地址ID
     * @param code        验证码
     * @param contactName 姓名
     * @param mobile      电话
     * @param addr        地址
     * @param zip         邮编
     * @param transaction 交易码
     * @param card_no     卡号
     * @param pay_passwd  交易密码
     * @param third_type  第三方类型
     */
    public void toExchange(String id, String managerId, String addId, String code, String contactName,
                           String mobile, String addr, String zip, String transaction, String card_no,
                           String pay_passwd, String third_type, int is_exchange) {
        // Every argument goes to the model unchanged, in this order. is_exchange comes back with
        // the success callback so the view can tell which exchange finished.
        goodsPayModel.toExchange(mContext, id, managerId, addId, code, contactName,
                mobile, addr, zip, transaction, card_no, pay_passwd, third_type, is_exchange, new IGoodsPayModel() {
                    @Override
                    public void success(GoodsPayBean.DataBean bean, int is_exchange) {
                        // The view may have been detached before the response arrives. The null
                        // check stops a callback into a destroyed screen.
                        if (getView() != null) {
                            getView().toExchangeSuccess(bean, is_exchange);
                        }
                    }
                });
    }

    /**
     * 是否满足兑换
     *
     * @param name      姓名
     * @param address   地址
     * @param codeLogin 是否通过验证码形式登录
     * @param phone     电话
     * @param post_code 邮编
     * @param idCard    身份证
     * @return 所有字段都不为空时返回true
     */
    public boolean isMeetExchange(String name, String address, String codeLogin,
                                  String phone, String post_code, String idCard) {
        // Each field is checked with TextUtils.isEmpty, so both null and "" fail. A string of
        // spaces passes. The first empty field returns false, and which field was missing is not
        // reported.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if (TextUtils.isEmpty(post_code)) {
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        if (TextUtils.isEmpty(codeLogin)) {
            return false;
        }

        return true;
    }

    //=============================== 回调 ===========================
    public interface IGoodsPayModel {
        /**
         * Only success is reported. A failed exchange never reaches the presenter.
         */
        void success(GoodsPayBean.DataBean bean, int is_exchange);
    }

}
