/*
 * Passes apprentice-screen requests to ApprenticeModel and sends each result to ApprenticeView.
 * Every callback first checks getView() and drops the result when it is null. Only pupilGetMoney
 * and LoadMorePupilInfo report errors to the view; the other failures produce no view callback.
 * pupilBind and pupilGetMoney need a timeStamp and sign, and getTimeStamp is the call that
 * delivers timestamp data to the view.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.PupilInfoBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.ApprenticeModel;
import com.ww.bubuzheng.ui.activity.apprentice.ApprenticeView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class ApprenticePresenter extends BasePresenter<ApprenticeView> {

    /**
     * A single model instance serves every request from this presenter, and each call passes the
     * presenter's mContext.
     */
    private ApprenticeModel apprenticeModel = new ApprenticeModel();

    public ApprenticePresenter(Context context) {
        super(context);
    }

    /**
     * Initial page load. It makes the same model call as LoadMorePupilInfo, but a failure here
     * leaves the view without any callback.
     */
    public void requestPupilInfo(int page) {
        apprenticeModel.requestPupilInfo(mContext, page, new IBaseModel<PupilInfoBean.DataBean>() {
            @Override
            public void success(PupilInfoBean.DataBean data) {
                if (getView() == null) return;
                getView().requestPupilInfoSuccess(data);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * type is not sent to the server. It is captured and handed back with the timestamp, so the
     * view can tell which action asked for it.
     */
    public void getTimeStamp(final int type) {
        apprenticeModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() == null) return;
                getView().getTimeStampSuccess(data, type);
            }

            @Override
            public void error() {

            }
        });
    }

    public void pupilBind(String userId, int timeStamp, String sign) {
        apprenticeModel.pupilBind(mContext, userId, timeStamp, sign, new IBaseModel<Object>() {
            @Override
            public void success(Object data) {
                if (getView() == null) return;
                getView().pupilBindSuccess();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Unlike pupilBind, a failure here is reported to the view through pupilGetMoneyError.
     */
    public void pupilGetMoney(int timeStamp, String sign) {
        apprenticeModel.pupilGetMoney(mContext, timeStamp, sign, new IBaseModel<Object>() {
            @Override
            public void success(Object data) {
                if (getView() == null) return;
                getView().pupilGetMoneySuccess();
            }

            @Override
            public void error() {
                if (getView() == null) return;
                getView().pupilGetMoneyError();
            }
        });
    }

    /**
     * The anonymous callback reads type without a final modifier; this compiles because type is
     * effectively final. type is then passed back to the view with the QR data.
     */
    public void makeAqrcode(int type, int invite_type) {
        apprenticeModel.makeAqrcode(mContext, type, invite_type, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                if (getView() == null) return;
                getView().makeAqrcode(data, type);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Paging request. It reuses requestPupilInfo but sends success and failure to the load-more
     * callbacks, so the view can handle later pages apart from the first load.
     */
    public void LoadMorePupilInfo(int pageNum) {
        apprenticeModel.requestPupilInfo(mContext, pageNum, new IBaseModel<PupilInfoBean.DataBean>() {

            @Override
            public void success(PupilInfoBean.DataBean data) {
                if (getView() == null) return;
                getView().loadMorePupilInfoSuccess(data);
            }

            @Override
            public void error() {
                if (getView() == null) return;
                getView().loadMorePupilInfoError();
            }
        });
    }
}
