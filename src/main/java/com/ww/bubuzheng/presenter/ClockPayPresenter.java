/*
 * Sends a clock-in payment request for an id and pay method through ClockPayModel. The result goes
 * back to ClockPayView together with the original payWay, and a failure produces no view callback.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ClockPayBean;
import com.ww.bubuzheng.model.ClockPayModel;
import com.ww.bubuzheng.ui.activity.clockpay.ClockPayView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class ClockPayPresenter extends BasePresenter<ClockPayView> {

    private final ClockPayModel clockPayModel = new ClockPayModel();

    public ClockPayPresenter(Context context) {
        super(context);
    }

    /**
     * payWay is final so the callback can hand it back, letting the view branch on the pay method
     * that was requested.
     */
    public void clockPay(int id, final int payWay) {
        clockPayModel.clockPay(mContext, id, payWay, new IBaseModel<ClockPayBean.DataBean>() {
            @Override
            public void success(ClockPayBean.DataBean data) {
                if (getView() != null) {
                    getView().clockPaySuccess(data,payWay);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
