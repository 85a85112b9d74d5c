/*
 * Turns the main screen's requests into calls on one MainModel and sends each asynchronous answer
 * back to the attached MainView. Every public method passes the presenter's context and its own
 * arguments to the model, together with an anonymous callback. Values the server does not need,
 * such as an Intent, a type or a title, stay captured in that callback and are handed to the view
 * with the result. Each callback checks getView() first, so a result that arrives with no view is
 * dropped. Only login reports a failure to the view; the other failure paths end without a view
 * call.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;
import android.content.Intent;

import com.ww.bubuzheng.bean.CommentRewardBean;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewUserRedBean;
import com.ww.bubuzheng.bean.OpenWeekRedBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.model.IToBuyVipModel;
import com.ww.bubuzheng.model.MainModel;
import com.ww.bubuzheng.ui.activity.MainView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Built once in the constructor and used by every request this presenter makes.
     */
    private MainModel mainModel;

    public MainPresenter(Context mContext) {
        super(mContext);
        mainModel = new MainModel();
    }

    /**
     * The Intent is not sent to the model. It is held in the callback and given back to the view
     * together with the login data once the response arrives.
     */
    public void onLogin(String code, String userId, Intent intent) {
        mainModel.onLogin(mContext, code, userId, new IBaseModel<LoginBean.DataBean>() {
            @Override
            public void success(LoginBean.DataBean dataBean) {
                // This check appears in every callback: when getView() returns null, the result is
                // discarded instead of causing a null dereference.
                if (getView() != null) {
                    getView().onWXLoginSuccess(dataBean, intent);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().onWXLoginFailed();
                }
            }
        });
    }

    public void newUserRed() {
        mainModel.newUserRed(mContext, new IBaseModel<NewUserRedBean.DataBean>() {
            @Override
            public void success(NewUserRedBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().newUserRedSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void openWeekRed() {
        mainModel.openWeekRed(mContext, new IBaseModel<OpenWeekRedBean.DataBean>() {
            @Override
            public void success(OpenWeekRedBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().openWeekRedSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Only type and inviteType reach the model; title and desc are held in the closure and handed
     * back with the result.
     */
    public void makeAqrcode(int type, String title, String desc, int inviteType) {
        mainModel.makeAqrcode(mContext, type, inviteType, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().makeAqrcode(dataBean, type, title, desc);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void getUserInfo() {
        mainModel.getUserInfo(mContext, new IBaseModel<LoginBean.DataBean>() {
            @Override
            public void success(LoginBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().getUserInfoSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * IToBuyVipModel has only a success callback here. That callback brings its own payWay, which
     * shadows this parameter, so the view receives the payWay from the model, not the argument
     * passed in.
     */
    public void toBuyVip(int payWay) {
        mainModel.toBuyVip(mContext, payWay, new IToBuyVipModel() {
            @Override
            public void success(ToBuyVipBean.DataBean dataBean, int payWay) {
                if (getView() != null) {
                    getView().toBuyVipSuccess(dataBean, payWay);
                }
            }
        });
    }

    /**
     * type never reaches the model. It is returned with the timestamp so the view can tell which
     * request the timestamp belongs to.
     */
    public void getTimeStamp(int type) {
        mainModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(dataBean, type);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * timeStamp and sign go to the model unchanged; this presenter neither computes nor checks
     * them.
     */
    public void commentReward(int timeStamp, String sign) {
        mainModel.commentReward(mContext, timeStamp, sign, new IBaseModel<CommentRewardBean.DataBean>() {
            @Override
            public void success(CommentRewardBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().commentRewardSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Uses the callback interface declared in MyPresenter. Here only success reaches the view, and
     * unFinished and unSyncStep do nothing, whereas MyPresenter.toGetNewReward forwards all three
     * outcomes.
     */
    public void toGetNewReward(int type) {
        mainModel.toGetNewReward(mContext, type, new MyPresenter.IToGetNewReward() {
            @Override
            public void success() {
                if (getView() != null) {
                    getView().toGetNewRewardSuccess(type);
                }
            }

            @Override
            public void unFinished() {

            }

            @Override
            public void unSyncStep() {

            }
        });
    }

    /**
     * Has the same IDayReward shape as MyPresenter.dayReward, but only success is forwarded, with
     * type echoed back. The unsynced-step and error outcomes stop here.
     */
    public void dayReward(int timeStamp, String sign, int type) {
        mainModel.dayReward(mContext, timeStamp, sign, type, new MyPresenter.IDayReward() {
            @Override
            public void success(DayRewardBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().dayRewardSuccess(dataBean, type);
                }
            }

            @Override
            public void unSyncStep() {

            }

            @Override
            public void error() {

            }
        });
    }
}
