package com.ww.bubuzheng.ui.activity.apprentice;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.PupilInfoBean;
import com.ww.bubuzheng.bean.TimeStampBean;

/**
 * Callbacks the presenter uses to hand apprentice data and results back to the screen.
 */
public interface ApprenticeView {
    void requestPupilInfoSuccess(PupilInfoBean.DataBean dataBean);

    void loadMorePupilInfoSuccess(PupilInfoBean.DataBean dataBean);

    void loadMorePupilInfoError();

    /**
     * btnType is passed through unchanged from the caller so the view can tell which request
     * produced the code.
     */
    void makeAqrcode(MakeAqrcodeBean.DataBean dataBean,int btnType);

    void pupilGetMoneySuccess();

    void pupilGetMoneyError();

    void pupilBindSuccess();

    void getTimeStampSuccess(TimeStampBean.DataBean dataBean,int btnType);
}
