/*
 * Drives the profile screen's actions through a MyModel and reports back to IMyView: task lists,
 * new-user rewards, phone and invite binding, sign-in, timestamps and daily rewards. Two actions
 * have more than success and error as outcomes, so this class declares IToGetNewReward and
 * IDayReward, which MainPresenter also implements. Values the server does not need, such as
 * rewardCoin or the share URL and lists, are captured in callbacks and handed back with the
 * result. Every callback checks getView() before using it.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.SignInBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.MyModel;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.fragment.my.IMyView;

import java.util.List;

public class MyPresenter extends BasePresenter<IMyView> {
    /**
     * Final and created in the constructor, so all requests share one model instance.
     */
    private final MyModel myModel;

    public MyPresenter(Context mContext) {
        super(mContext);
        myModel = new MyModel();
    }

    public void requestNewTask() {
        myModel.requestNewTask(mContext, new IBaseModel<NewTaskBean.DataBean>() {
            @Override
            public void success(NewTaskBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().requestNewTaskSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * rewardCoin is never sent to the model. It is returned to the view on success and on the
     * unsynced-step outcome, while unFinished reports only the type.
     */
    public void toGetNewReward(int type, int rewardCoin) {
        myModel.toGetNewReward(mContext, type, new IToGetNewReward() {
            @Override
            public void success() {
                if (getView() != null) {
                    getView().toGetNewRewardSuccess(type, rewardCoin);
                }
            }

            @Override
            public void unFinished() {
                if (getView() != null) {
                    getView().toGetNewRewardUnFinished(type);
                }
            }

            @Override
            public void unSyncStep() {
                if (getView() != null) {
                    getView().unNewSyncStep(rewardCoin);
                }
            }
        });
    }

    /**
     * No callback is passed, so the view is never told whether the code request succeeded.
     */
    public void getCode(String mobile) {
        myModel.getCode(mContext, mobile);
    }

    public void bindPhone(String mobile, String auth_code) {
        // The success value is ignored; the view is called with no data.
        myModel.bindPhone(mContext, mobile, auth_code, new IBaseModel() {
            @Override
            public void success(Object o) {
                if (getView() != null) {
                    getView().bingPhoneSuccess();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void bindInvite(String invite_code) {
        myModel.bindInvite(mContext, invite_code, new IBaseModel() {
            @Override
            public void success(Object o) {
                if (getView() != null) {
                    getView().bindInviteSuccess();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Only type is sent. url and the three lists stay in the callback and are returned unchanged
     * with the generated code; their sizes are not checked here.
     */
    public void makeAqrcode(int type, String url, List<String> titleList, List<String> imgList, List<String> descList) {
        myModel.makeAqrcode(mContext, type, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().makeAqrcode(dataBean, type, url, titleList, imgList, descList);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void toSign() {
        myModel.toSign(mContext, new IBaseModel<SignInBean.DataBean>() {
            @Override
            public void success(SignInBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().toSignSuccess(dataBean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void getTimeStamp(int type) {
        myModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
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
     * All three IDayReward outcomes reach the view: success with type, an unsynced-step signal
     * with no data, and an error tagged with type.
     */
    public void dayReward(int timeStamp, String sign, int type) {
        myModel.dayReward(mContext, timeStamp, sign, type, new IDayReward() {
            @Override
            public void success(DayRewardBean.DataBean dataBean) {
                if (getView() != null) {
                    getView().dayRewardSuccess(dataBean, type);
                }
            }

            @Override
            public void unSyncStep() {
                if (getView() != null) {
                    getView().unTodaySyncStep();
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().dayRewardError(type);
                }
            }
        });
    }

    /**
     * These are the outcomes of claiming a new-user reward: a plain success, a task not yet
     * finished, or steps not yet synced. None of them carries data.
     */
    public interface IToGetNewReward {
        void success();

        void unFinished();

        void unSyncStep();
    }

    /**
     * These are the outcomes of the daily reward. Only success carries data; the other two are
     * bare signals.
     */
    public interface IDayReward {
        void success(DayRewardBean.DataBean dataBean);

        void unSyncStep();

        void error();
    }
}
