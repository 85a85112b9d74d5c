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
     * @param consignee    收货人
     * @param phone_number 电话
     * @param province     省
     * @param city         市
     * @param area         区
     * @param full_address 详细地址
     * @param leave_msg    留言
     * @param styles       款式
     * @param sizes        尺码
     * @param style_id     款式ID
     * @param size_id      尺码ID
     * @param goods_id     商品ID
     * @param pay_type     支付方式
     */
    public void toExchange(String consignee, String phone_number, String province, String city, String area,
                           String full_address, String leave_msg, String styles, String sizes, String style_id,
                           String size_id, String goods_id, int pay_type) {
        // Every argument goes to the model unchanged, in this order. pay_type comes back with
        // the success callback so the view can tell which payment to start.
        goodsPayModel.toExchange(mContext, consignee, phone_number, province, city, area,
                full_address, leave_msg, styles, sizes, style_id, size_id, goods_id, pay_type, new IGoodsPayModel() {
                    @Override
                    public void success(GoodsPayBean.DataBean bean, int pay_type) {
                        // The view may have been detached before the response arrives. The null
                        // check stops a callback into a destroyed screen.
                        if (getView() != null) {
                            getView().toExchangeSuccess(bean, pay_type);
                        }
                    }
                });
    }

    /**
     * 是否满足兑换
     *
     * @param name     姓名
     * @param phone    电话
     * @param address  地址
     * @param province 省
     * @param city     市
     * @param area     区
     * @return 所有字段都不为空时返回true
     */
    public boolean isMeetExchange(String name, String phone, String address,
                                  String province, String city, String area) {
        // Each field is checked with TextUtils.isEmpty, so both null and "" fail. A string of
        // spaces passes. The first empty field returns false, and which field was missing is not
        // reported.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(city)) {
            return false;
        }
        if (TextUtils.isEmpty(province)) {
            return false;
        }
        if (TextUtils.isEmpty(area)) {
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        return true;
    }

    //=============================== 回调 ===========================
    public interface IGoodsPayModel {
        /**
         * Only success is reported. A failed exchange never reaches the presenter.
         */
        void success(GoodsPayBean.DataBean bean, int pay_type);
    }

}
