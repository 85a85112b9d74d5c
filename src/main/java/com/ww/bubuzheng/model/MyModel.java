/*
 * Groups nine account and task calls, each posting to a path under Urls.CURRENT_URL through
 * MyOkHttp with SystemUtil's header map. Most follow one reply rule. Status 200 with ok 1 calls
 * success(), and status 200 with another ok toasts the server message, some with a fixed prefix.
 * Any other status toasts data_connect_failed, and a transport failure toasts error_msg. The
 * exceptions matter when changing callers: getCode takes no callback and only toasts, while
 * bindPhone and bindInvite pass null to success(). toSign also calls error() on every failure
 * path, and toGetNewReward and dayReward report through MyPresenter interfaces that split out
 * specific ok codes.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.BindInviteBean;
import com.ww.bubuzheng.bean.BindPhoneBean;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.GetCodeBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewRewardBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.SignInBean;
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

/**
 * Stateless; the timeStamp and sign that dayReward needs are passed in by the caller, while
 * getTimeStamp fetches the server time separately.
 */
public class MyModel {
    //获取新手任务列表
    public void requestNewTask(Context context, final IBaseModel iBaseModel) {
        // The request sends no params, only the headers.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/newList", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<NewTaskBean>() {
                    @Override
                    public void onSuccess(int statusCode, NewTaskBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            // The typed NewTaskBean.DataBean is taken out first and handed to
                            // success() as is.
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
                });
    }

    //新手礼包红包领取结果接口
    public void toGetNewReward(Context context, int newRed, final MyPresenter.IToGetNewReward iToGetNewReward) {
        Map<String, String> params = new HashMap<>();
        // newRed is sent as the type field, so newRed 1 posts type=1.
        params.put("type", String.valueOf(newRed));

        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/newReward", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<NewRewardBean>() {
                    @Override
                    public void onSuccess(int statusCode, NewRewardBean response) {
                        // Branch order matters: ok 1 is tested first, then 256 and 294, each only
                        // when the status is 200; any other ok at 200 toasts the message and fires
                        // none of the three callbacks.
                        if (statusCode == 200 && response.getOk() == 1) {
                            // success() takes no arguments, so the reply's data is never read on
                            // this path.
                            iToGetNewReward.success();
                        } else if (statusCode == 200 && response.getOk() == 256) {
                            //还未完成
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
                        // A transport failure fires no IToGetNewReward callback, leaving the
                        // caller with only the toast.
                        ToastUtils.show(error_msg);
                    }
                });
    }

    //获取验证码
    public void getCode(Context context, String phoneNum) {
        // getCode has no callback parameter; its only output is a toast, so callers cannot react
        // to whether the request succeeded.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/getCode", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<GetCodeBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, GetCodeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            ToastUtils.show("获取验证码成功");
                        } else if (statusCode == 200) {
                            ToastUtils.show("获取验证码失败"+response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }

    //绑定手机号
    public void bindPhone(Context context, String phone, String code, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        // phone and code are sent as given, with no format check before the request.
        params.put("phone", phone);
        params.put("code", code);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/bindPhone", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<BindPhoneBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, BindPhoneBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            // success(null): the caller learns only that binding worked, with no
                            // data from BindPhoneBean.
                            iBaseModel.success(null);
                        } else if (statusCode == 200) {
                            ToastUtils.show("绑定手机号失败"+response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });
    }

    //绑定邀请，提交邀请码
    public void bindInvite(Context context, String code, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        // The code argument is sent under the key invite_code.
        params.put("invite_code", code);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/bindInvite", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<BindInviteBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, BindInviteBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            // As in bindPhone, success() receives null rather than the bean's
                            // data.
                            iBaseModel.success(null);
                        } else if (statusCode == 200) {
                            ToastUtils.show("绑定失败"+response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });

    }

    /**
     * Sends one field, type, as decimal text; a non-success reply at status 200 is toasted with a
     * fixed prefix before the server message.
     */
    public void makeAqrcode(Context context, int type, final IBaseModel iBaseModel) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<MakeAqrcodeBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iBaseModel.success(response.getData());
                        } else if (statusCode == 200) {
                            ToastUtils.show("邀请失败"+response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });

    }

    //签到接口
    public void toSign(Context context, final IBaseModel iBaseModel) {
        // toSign is the only method in this class whose IBaseModel hears error() as well as
        // success().
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/sign", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<SignInBean>() {
                    @Override
                    public void onSuccess(int statusCode, SignInBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            SignInBean.DataBean data = response.getData();
                            iBaseModel.success(data);
                        } else if (statusCode == 200) {
                            ToastUtils.show("每日登录签到" + response.getMsg());
                            // error() follows the toast on each of the three failure paths, so
                            // each delivered reply or failure leads to exactly one of success() or
                            // error().
                            iBaseModel.error();
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                            iBaseModel.error();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.show(error_msg);
                        iBaseModel.error();
                    }
                });
    }

    //获取服务器时间戳
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        // Same call as MyBanksModel.getTimeStamp: config/timeStamp with no params and the same
        // reply handling.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "config/timeStamp", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<TimeStampBean>() {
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
                });
    }

    /**
     * Sends timeStamp, sign and type, and reports through MyPresenter.IDayReward, using its
     * success, unSyncStep and error callbacks.
     */
    public void dayReward(Context context, int timeStamp, String sign, int type, final MyPresenter.IDayReward iDayReward) {
        Map<String, String> params = new HashMap<>();
        // timeStamp is an int, so it is sent as decimal text; sign is sent as given and is not
        // computed here.
        params.put("timeStamp", String.valueOf(timeStamp));
        params.put("sign", sign);
        params.put("type", String.valueOf(type));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/dayReward", params, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<DayRewardBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A transport failure only toasts; none of the IDayReward callbacks fires.
                        ToastUtils.show(error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, DayRewardBean response) {
                        if (statusCode == 200 && response.getOk() == 1) {
                            iDayReward.success(response.getData());
                        } else if (response.getOk() == 294) {
                            iDayReward.unSyncStep();
                        } else if (response.getOk() == 296) {
                            // ok 296 calls error() with no toast, leaving any message to the
                            // caller.
                            iDayReward.error();
                        } else if (statusCode == 200) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            ToastUtils.show(R.string.data_connect_failed);
                        }
                    }
                });


    }

}
