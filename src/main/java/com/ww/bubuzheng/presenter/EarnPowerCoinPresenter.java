/*
 * Links the power-coin earning screen to EarnPowerCoinModel: each public method starts one model
 * request with the presenter's mContext and turns the model's callback into a call on the view.
 * Request arguments such as taskType and newTaskAward are captured by the callbacks and handed
 * back with the result, so the view can match each reply to the task that caused it. Each callback
 * first checks getView(), and a result is dropped when that returns null. getCode is the one
 * request that passes no callback.
 */
package com.ww.bubuzheng.presenter;

import android.content.Context;

import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.model.EarnPowerCoinModel;
import com.ww.bubuzheng.ui.activity.EarnPowerCoinView;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;

public class EarnPowerCoinPresenter extends BasePresenter<EarnPowerCoinView> {

    /**
     * The single model instance is used by every request method in this presenter, so the
     * presenter holds no other state.
     */
    private EarnPowerCoinModel earnPowerCoinModel = new EarnPowerCoinModel();

    public EarnPowerCoinPresenter(Context mContext) {
        super(mContext);
    }

    public void requestNewTask() {
        // The task data goes to the view unchanged. The error callback is empty, so a failed
        // request makes no view call.
        earnPowerCoinModel.requestNewTask(mContext, new IBaseModel<NewTaskBean.DataBean>() {
            @Override
            public void success(NewTaskBean.DataBean data) {
                if (getView() != null) {
                    getView().requestNewTaskSuccess(data);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * taskType and newTaskAward are captured by the callbacks and returned to the view unchanged,
     * so the view can handle the matching task and amount.
     */
    public void toGetNewReward(int taskType, int newTaskAward) {
        // The model reports one of three outcomes, and each goes to its own view method. For
        // example, toGetNewReward(3, 50) that succeeds ends in toGetNewRewardSuccess(3, 50), and
        // one still unfinished ends in toGetNewRewardUnFinished(3).
        earnPowerCoinModel.toGetNewReward(mContext, taskType, new MyPresenter.IToGetNewReward() {
            @Override
            public void success() {
                if (getView() != null) {
                    getView().toGetNewRewardSuccess(taskType, newTaskAward);
                }
            }

            @Override
            public void unFinished() {
                if (getView() != null) {
                    getView().toGetNewRewardUnFinished(taskType);
                }
            }

            // Only the award is passed back here, not the task type.
            @Override
            public void unSyncStep() {
                if (getView() != null) {
                    getView().unNewSyncStep(newTaskAward);
                }
            }
        });
    }

    public void getCode(String phone) {
        // No callback is given, so nothing here tells the view whether the code request succeeded.
        earnPowerCoinModel.getCode(mContext, phone);
    }

    public void bindPhone(String phone, String code) {
        // The response body is ignored. Only the fact of success is forwarded, through
        // bingPhoneSuccess.
        earnPowerCoinModel.bindPhone(mContext, phone, code, new IBaseModel<Object>() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().bingPhoneSuccess();
                }
            }

            @Override
            public void error() {
            }
        });
    }

    public void bindInvite(String id) {
        // Same shape as bindPhone: the id goes to the model, and only success reaches the view,
        // with no data.
        earnPowerCoinModel.bindInvite(mContext, id, new IBaseModel<Object>() {
            @Override
            public void success(Object data) {
                if (getView() != null) {
                    getView().bingInviteSuccess();
                }
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * taskType is only carried through to getTimeStampSuccess; it is not sent with the
     * timestamp request.
     */
    public void getTimeStamp(int taskType) {
        earnPowerCoinModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean data) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(data, taskType);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * taskType is passed to the model and also echoed back on both success and error, so the view
     * can tell which request answered.
     */
    public void dayReward(int timeStamp, String sign, int taskType) {
        // Besides success and error, the model can report unSyncStep, which reaches the view as
        // unTodaySyncStep with neither the task type nor any data.
        earnPowerCoinModel.dayReward(mContext, timeStamp, sign, taskType, new MyPresenter.IDayReward() {
            @Override
            public void success(DayRewardBean.DataBean data) {
                if (getView() != null) {
                    getView().dayRewardSuccess(data, taskType);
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
                    getView().dayRewardError(taskType);
                }
            }
        });
    }
}
