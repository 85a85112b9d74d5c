package com.ww.bubuzheng.ui.activity;

import com.ww.bubuzheng.bean.ActBankBean;
import com.ww.bubuzheng.bean.BankGetMoneyBean;
import com.ww.bubuzheng.bean.MyBanksBean;
import com.ww.bubuzheng.bean.TimeStampBean;

/**
 * Callbacks for the bank screen. No error callbacks are declared, so failures are not reported
 * through this interface.
 */
public interface MyBanksView {
    void requestBankInfoSuccess(MyBanksBean.DataBean bankBean);

    /**
     * Two extra ints come back with the timestamp, so the caller can tell which request it
     * answers.
     */
    void getTimeStampSuccess(TimeStampBean.DataBean timeStamp, int i, int j);

    /**
     * The TYPE and keyNum values are handed back together with the bank result.
     */
    void actBankSuccess(ActBankBean.DataBean bankBean, int TYPE, int keyNum);

    void getMoneySuccess(BankGetMoneyBean.DataBean getMoneyBean);
}
