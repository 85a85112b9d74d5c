/*
 * Connects the challenge-competition screen to ChallengeCompetitionModel for activity info,
 * participant paging, timestamps, applying and QR-code generation. Each call creates an anonymous
 * IBaseModel whose success forwards data to ChallengeCompetitionView only while getView() is
 * non-null. Only getSevenUsers reports a failure to the view; the other error callbacks are empty.
 * toApply takes a timeStamp and sign, and getTimeStamp is the call that delivers timestamp data to
 * the view.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.ApplyBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.SevenInfo;
import com.ww.bubuzheng.bean.SevenUsersBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.ChallengeCompetitionModel;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class ChallengeCompetitionPresenter extends BasePresenter<ChallengeCompetitionView> {

    private ChallengeCompetitionModel challengeCompetitionModel = new ChallengeCompetitionModel();

    public ChallengeCompetitionPresenter(Context context) {
        super(context);
    }

    /**
     * 请求活动信息
     */
    public void requestSevenInfo() {
        // On failure the view receives no callback, so it keeps whatever it last showed.
        challengeCompetitionModel.requestSevenInfo(mContext, new IBaseModel<SevenInfo.DataBean>() {
            @Override
            public void success(SevenInfo.DataBean data) {
                if (getView() == null) return;
                getView().requestSevenInfoSuccess(data);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Only type and invite_type go to the server. The share fields are held in the closure and
     * given back with the QR data so the view can build the share card.
     */
    public void makeAqrcode(final int type, final String jump_url, final String title, final String img, final String desc, int invite_type) {
        challengeCompetitionModel.makeAqrcode(mContext, type, invite_type, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean data) {
                // getView() may return null by the time the reply arrives; the QR data is then
                // dropped.
                if (getView() != null) {
                    getView().makeAqrcode(data, type, jump_url, title, img, desc);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * stage_num is sent as a string together with timeStamp and sign. A failed apply gives the
     * view no callback, so the view cannot rely on one to reset its state.
     */
    public void toApply(int timeStamp, String sign, String stage_num) {
        challengeCompetitionModel.toApply(mContext, timeStamp, sign, stage_num, new IBaseModel<ApplyBean.DataBean>() {
            @Override
            public void success(ApplyBean.DataBean data) {
                if (getView() != null) {
                    getView().applySuccess(data);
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
        // Unlike the timestamp calls in the other presenters, this one carries no extra caller
        // argument back with the data.
        challengeCompetitionModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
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
     * 获取参与人列表
     */
    public void getSevenUsers(int page) {
        // The page number goes to the model unchanged. getSevenUsersFail is the only failure this
        // presenter passes to its view.
        challengeCompetitionModel.getSevenUsers(mContext, page, new IBaseModel<SevenUsersBean.DataBean>() {
            @Override
            public void success(SevenUsersBean.DataBean data) {
                if (getView() != null) {
                    getView().getSevenUsersSuccess(data);
                }
            }

            @Override
            public void error() {
                if (getView() == null) return;
                getView().getSevenUsersFail();
            }
        });
    }
}
