/*
 * Backs the exercise poster screen. Two model calls fetch or make sports data for an image id and
 * a flag, and each success goes to the view when one is attached. launchWxMiniProgram does not use
 * the model: it builds a WeChat mini program launch request from an app uid and sends it through
 * the shared IWXAPI held in AppConfig.api.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ww.bubuzheng.bean.GetSportsBean;
import com.ww.bubuzheng.bean.MakeSportsBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.model.ExercisePosterModel;
import com.ww.bubuzheng.ui.activity.ExercisePosterView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class ExercisePosterPresenter extends BasePresenter<ExercisePosterView> {

    private ExercisePosterModel exercisePosterModel = new ExercisePosterModel();

    public ExercisePosterPresenter(Context mContext) {
        super(mContext);
    }

    public void getSports(int img_id, int is_yes) {
        // img_id and is_yes are forwarded unchanged, and only a successful result reaches the
        // view.
        exercisePosterModel.getSports(mContext, img_id, is_yes, new IBaseModel<GetSportsBean.DataBean>() {
            @Override
            public void success(GetSportsBean.DataBean data) {
                if (getView() != null) {
                    getView().getSportsSuccess(data);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void makeSports(int img_id, int is_yes) {
        // Same arguments as getSports, but a different model call. The result goes to
        // makeSortsSuccess.
        exercisePosterModel.makeSports(mContext, img_id, is_yes, new IBaseModel<MakeSportsBean.DataBean>() {
            @Override
            public void success(MakeSportsBean.DataBean data) {
                if (getView() != null) {
                    getView().makeSortsSuccess(data);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * appUid is appended as is, with no URL encoding, to the mini program path.
     */
    public void launchWxMiniProgram(String appUid) {
        String path = "/pages/me/syncStep/syncStep?appUid=" + appUid;

        // The API object is read from static AppConfig state. If AppConfig.api is null, the later
        // wxapi.sendReq call throws a NullPointerException.
        IWXAPI wxapi = AppConfig.api;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_USER_NAME";
        req.path = path;
        // 0 = release build of the mini program, 1 = test build
        if (AppConfig.isRegular) {
            req.miniprogramType = 0;
        } else {
            req.miniprogramType = 1;
        }
        // The launch result is not reported to the view. The request is only handed to the SDK.
        wxapi.sendReq(req);
    }
}
