/*
 * Drives the withdrawal screen through one WithDrawMoneyModel. It loads withdrawal info, buys VIP,
 * withdraws, generates a QR code, fetches the server timestamp and binds an Alipay account.
 * toExtract needs a timestamp and sign, and getTimeStamp delivers timestamp data to the view, but
 * this class does not chain the two; the caller passes both in. Results go to distinct view
 * methods, each guarded by a getView() null check.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.ToExtractBean;
import com.ww.bubuzheng.bean.WithDrawMoneyBean;
import com.ww.bubuzheng.model.IToBuyVipModel;
import com.ww.bubuzheng.model.WithDrawMoneyModel;
import com.ww.bubuzheng.ui.activity.WithDrawMoneyView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

import java.util.List;

public class WithDrawMoneyPresenter extends BasePresenter<WithDrawMoneyView> {

    private WithDrawMoneyModel withDrawMoney;

    public WithDrawMoneyPresenter(Context mContext) {
        super(mContext);
        withDrawMoney = new WithDrawMoneyModel();
    }

    public void withDrawMoney() {
        // Loads the withdrawal page data. A failure gives the view no call.
        withDrawMoney.onWithDrawMoney(mContext, new IBaseModel<WithDrawMoneyBean.DataBean>() {
            @Override
            public void success(WithDrawMoneyBean.DataBean data) {
                if (getView() != null) {
                    getView().onWithDrawMoneySuccess(data);
                }
            }

            @Override
            public void error() {

            }

        });
    }


    /**
     * 支付购买vip
     *
     * @param payType 支付方式
     */
    public void toBuyVip(int payType) {
        // The purchase callback has only a success method. The payType passed to the view is the
        // one the model returns, which shadows the argument.
        withDrawMoney.toBuyVip(mContext, payType, new IToBuyVipModel() {
            @Override
            public void success(ToBuyVipBean.DataBean data, int payType) {
                if (getView() != null) {
                    getView().toBuyVipSuccess(data, payType);
                }
            }

        });
    }

    /**
     * 提现接口
     *
     * @param amount    提现金额      单位:分
     * @param timeStamp 时间戳
     * @param sign      签名
     */
    public void toExtract(double amount, int timeStamp, String sign) {
        // A zero amount sends no request and produces no view call at all. For example, 0.0 and
        // also -0.0, which compares equal to 0, are skipped, while 100.0 (one yuan in fen) goes to
        // the model.
        if (amount != 0) {
            withDrawMoney.toExtract(mContext, amount, timeStamp, sign, new IBaseModel<ToExtractBean.DataBean>() {
                @Override
                public void success(ToExtractBean.DataBean data) {
                    if (getView() != null) {
                        getView().toExtractSuccess(data);
                    }
                }

                @Override
                public void error() {
                    // Every failure of the withdrawal request is routed to wxRealNameFail, so any
                    // error reaches the view through the real-name failure method.
                    if (getView() != null) {
                        getView().wxRealNameFail();
                    }
                }

            });
        }
    }

    /**
     * 生成二维码
     */
    public void makeAqrcode(int type, String jump_url, List<String> title_list, List<String> img_list, List<String> desc_list) {
        // Only type is sent. jump_url and the lists are returned to the view together with the
        // generated code data.
        withDrawMoney.makeAqrcode(mContext, type, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                if (getView() != null) {
                    getView().makeAqrcode(data, type, jump_url, title_list, img_list, desc_list);
                }
            }

            @Override
            public void error() {
            }

        });
    }

    /**
     * 获取时间戳
     */
    public void getTimeStamp() {
        // Timestamp data goes to the view on success. A failure produces no call.
        withDrawMoney.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(data);
                }
            }

            @Override
            public void error() {
            }

        });
    }

    /**
     * 支付宝认证参数
     */
    public void alipayBind(String authCode) {
        // Uses the raw IBaseModel type, so data arrives as Object and is ignored. The view learns
        // only that binding succeeded, and a failure gives it no call.
        withDrawMoney.alipayBind(mContext, authCode, new IBaseModel() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().alipayBindSuccess();
                }
            }

            @Override
            public void error() {
            }

        });
    }
}
