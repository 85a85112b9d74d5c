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
    void getTimeStampSuccess(TimeStampBean.DataBean timeStamp, int type, int from_type);

    /**
     * The activation source (from) and list index (type) are handed back together with the bank
     * result.
     */
    void actBankSuccess(ActBankBean.DataBean bankBean, int from, int type);

    void getMoneySuccess(BankGetMoneyBean.DataBean getMoneyBean);
}
