/*
 * Connects the bank screen to a MyBanksModel: it loads bank info, fetches a timestamp, activates a
 * bank and withdraws money, and forwards each success to MyBanksView when getView() is not null.
 * getTimeStamp echoes position and actType back with the result, which lets the view pair the
 * timestamp with the item and activation kind it later passes to actBank. None of these methods
 * makes a view call on error.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ActBankBean;
import com.ww.bubuzheng.bean.BankGetMoneyBean;
import com.ww.bubuzheng.bean.MyBanksBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.MyBanksModel;
import com.ww.bubuzheng.ui.activity.MyBanksView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class MyBanksPresenter extends BasePresenter<MyBanksView> {
    /**
     * Assigned only in the constructor and shared by all four requests.
     */
    private MyBanksModel myBanksModel;

    public MyBanksPresenter(Context mContext) {
        super(mContext);
        myBanksModel = new MyBanksModel();
    }

    /**
     * Takes no arguments. A failed load gives the view no callback, so the view keeps whatever it
     * showed before.
     */
    public void requestBankInfo() {
        myBanksModel.requestBankInfo(mContext, new IBaseModel<MyBanksBean.DataBean>() {
            @Override
            public void success(MyBanksBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().requestBankInfoSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Neither position nor actType is sent; both live only in the callback. For example,
     * getTimeStamp(3, 1) ends in getTimeStampSuccess(data, 3, 1) if the request succeeds.
     */
    public void getTimeStamp(int position, int actType) {
        myBanksModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(dataBean, position, actType);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * type is kept locally while from_type is sent and also echoed to the view, so the view can
     * tell which activation answered.
     */
    public void actBank(int timeStamp, String sign, int bank_id, int from_type, int type) {
        myBanksModel.actBank(mContext, timeStamp, sign, bank_id, from_type, new IBaseModel<ActBankBean.DataBean>() {
            @Override
            public void success(ActBankBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().actBankSuccess(dataBean, from_type, type);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * The timestamp and sign are passed straight to the model; a failed withdrawal gives the view
     * no signal.
     */
    public void getMoney(int timeStamp, String sign) {
        myBanksModel.getMoney(mContext, timeStamp, sign, new IBaseModel<BankGetMoneyBean.DataBean>() {
            @Override
            public void success(BankGetMoneyBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().getMoneySuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
