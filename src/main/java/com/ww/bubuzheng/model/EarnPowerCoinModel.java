/*
 * Gathers the task-screen calls: the new-user task list, claiming a new-user reward, requesting a
 * verification code, binding a phone number or an invite code, fetching a server time stamp, and a
 * signed daily reward. All of them post to paths under Urls.CURRENT_URL with SystemUtil header
 * info, but they report differently. Some use IBaseModel. The two reward claims use MyPresenter's
 * IToGetNewReward and IDayReward, so specific ok codes can reach dedicated methods. getCode
 * reports only through toasts. Any failure not mapped to a callback ends in a toast alone.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.BindInviteBean;
import com.ww.bubuzheng.bean.BindPhoneBean;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.GetCodeBean;
import com.ww.bubuzheng.bean.NewRewardBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.presenter.MyPresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EarnPowerCoinModel {
    /**
     * Posts no parameters and passes the NewTaskBean data on success. A refusal shows msg after a
     * fixed prefix and gives no callback.
     */
    public void requestNewTask(Context context, final IBaseModel iBaseModel) {
        GsonResponseHandler<NewTaskBean> responseHandler = new GsonResponseHandler<NewTaskBean>() {
            @Override
            public void onSuccess(int statusCode, NewTaskBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    NewTaskBean.DataBean data = response.getData();
                    iBaseModel.success(data);
                } else if (statusCode == 200) {
                    ToastUtils.show("新手任务列表获取失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/newList", null, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * task_id is sent under the key type. HTTP 200 bodies are then split by ok: 1 goes to
     * success(), 256 to unFinished() and 294 to unSyncStep().
     */
    public void toGetNewReward(Context context, int task_id, final MyPresenter.IToGetNewReward iToGetNewReward) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(task_id));
        GsonResponseHandler<NewRewardBean> responseHandler = new GsonResponseHandler<NewRewardBean>() {
            @Override
            public void onSuccess(int statusCode, NewRewardBean response) {
                // The tests run in order, and each one also requires status 200. For example, ok
                // 294 fails the first two tests and calls unSyncStep(). Any other 200 body falls
                // through to a toast of msg.
                if (statusCode == 200 && response.getOk() == 1) {
                    iToGetNewReward.success();
                } else if (statusCode == 200 && response.getOk() == 256) {
                    iToGetNewReward.unFinished();
                } else if (statusCode == 200 && response.getOk() == 294) {
                    iToGetNewReward.unSyncStep();
                } else if (statusCode == 200) {
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport failures reach none of the interface methods; they only show
                // error_msg.
                ToastUtils.show(error_msg);
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/newReward", params, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Takes no callback. The only result is a toast for success or failure, so the caller cannot
     * react to the outcome.
     */
    public void getCode(Context context, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        GsonResponseHandler<GetCodeBean> responseHandler = new GsonResponseHandler<GetCodeBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, GetCodeBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    // Success shows a fixed confirmation text, and the GetCodeBean data is not
                    // read.
                    ToastUtils.show("获取验证码成功");
                } else if (statusCode == 200) {
                    ToastUtils.show("获取验证码失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }

            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/getCode", params, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Sends phone and code together. On success it calls success(null), so callers must not read
     * the argument; the BindPhoneBean data is not passed on.
     */
    public void bindPhone(Context context, String phone, String code, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        GsonResponseHandler<BindPhoneBean> responseHandler = new GsonResponseHandler<BindPhoneBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, BindPhoneBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(null);
                } else if (statusCode == 200) {
                    ToastUtils.show("绑定手机号失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/bindPhone", params, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Like bindPhone, success carries null. A refusal is only toasted, with the server msg after a
     * prefix.
     */
    public void bindInvite(Context context, String invite_code, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("invite_code", invite_code);
        GsonResponseHandler<BindInviteBean> responseHandler = new GsonResponseHandler<BindInviteBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, BindInviteBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(null);
                } else if (statusCode == 200) {
                    ToastUtils.show("绑定失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }

            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/bindInvite", params, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Fetches the server time stamp. dayReward takes a timeStamp and sign as arguments and sends
     * them together with type.
     */
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        GsonResponseHandler<TimeStampBean> responseHandler = new GsonResponseHandler<TimeStampBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, TimeStampBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/timeStamp", null, SystemUtil.getHeaderInfo(), responseHandler);
    }

    /**
     * Signed daily reward; type is sent as "type".
     */
    public void dayReward(Context context, int timeStamp, String sign, int type, final MyPresenter.IDayReward iDayReward) {
        Map<String, String> params = new HashMap<>();
        params.put("timeStamp", String.valueOf(timeStamp));
        params.put("sign", sign);
        params.put("type", String.valueOf(type));
        GsonResponseHandler<DayRewardBean> responseHandler = new GsonResponseHandler<DayRewardBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DayRewardBean response) {
                // Only the first branch and the last two test statusCode. The 294 and 296 checks
                // read ok whatever the HTTP status was, so ok 294 calls unSyncStep() and ok 296
                // calls error() even on a non-200 response.
                if (statusCode == 200 && response.getOk() == 1) {
                    iDayReward.success(response.getData());
                } else if (response.getOk() == 294) {
                    iDayReward.unSyncStep();
                } else if (response.getOk() == 296) {
                    iDayReward.error();
                } else if (statusCode == 200) {
                    // Any other 200 body shows msg with no prefix and no callback.
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        };
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/dayReward", params, SystemUtil.getHeaderInfo(), responseHandler);
    }
}
