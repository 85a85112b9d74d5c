/*
 * Sends the morning screen's four requests to a MorningModel and passes each success to the
 * MorningView, skipping the call when getView() returns null. Every error callback is empty, so
 * the view is only ever told about success.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ClockMatchInfoBean;
import com.ww.bubuzheng.bean.WithdrawClockBean;
import com.ww.bubuzheng.model.MorningModel;
import com.ww.bubuzheng.ui.activity.morning.MorningView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class MorningPresenter extends BasePresenter<MorningView> {
    /**
     * Final and assigned in the constructor, so every request goes through the same model
     * instance.
     */
    private final MorningModel morningModel;

    public MorningPresenter(Context mContext) {
        super(mContext);
        morningModel = new MorningModel();
    }

    public void getClockMatchInfo(int type) {
        morningModel.requestClockMatchInfo(mContext, type, new IBaseModel<ClockMatchInfoBean.DataBean>() {
            @Override
            public void success(ClockMatchInfoBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().getClockMatchInfoSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void withdrawClockReward(int id) {
        morningModel.withdrawClockReward(mContext, id, new IBaseModel<WithdrawClockBean.DataBean>() {
            @Override
            public void success(WithdrawClockBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().withdrawClockRewardSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void clockIn(int type, int clock_date) {
        // The raw IBaseModel gives success an Object whose value is ignored. The view learns only
        // that the clock-in succeeded, not what the server returned.
        morningModel.clockIn(mContext, type, clock_date, new IBaseModel() {
            @Override
            public void success(Object o) {
                if (getView() != null) {
                    getView().clockInSuccess();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * The authCode is passed to the model as given. As with clockIn, the response body is
     * discarded and only the fact of success reaches the view.
     */
    public void alipayBind(String authCode) {
        morningModel.alipayBind(mContext, authCode, new IBaseModel() {
            @Override
            public void success(Object o) {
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
