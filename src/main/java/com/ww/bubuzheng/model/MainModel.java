/*
 * Groups the login, home, VIP and task server calls. Each method builds an optional form map,
 * posts it to a path under Urls.CURRENT_URL and routes the parsed bean to a callback. The shared
 * rule is that HTTP 200 with ok == 1 is success, a 200 reply with another ok toasts the server
 * msg, and anything else toasts data_connect_failed. Several methods widen this: toGetNewReward
 * and dayReward map particular ok codes to their own MyPresenter callbacks, toBuyVip passes the
 * pay way back through IToBuyVipModel, and getUserInfo stays silent unless it succeeds. Of these
 * methods only onLogin calls error() on every failure path, and with no fields, calls share no
 * state.
 */
package com.ww.bubuzheng.model;

import android.content.Context;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CommentRewardBean;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewRewardBean;
import com.ww.bubuzheng.bean.NewUserRedBean;
import com.ww.bubuzheng.bean.OpenWeekRedBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.net.MyOkHttp;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.net.response.GsonResponseHandler;
import com.ww.bubuzheng.presenter.MyPresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MainModel {
    /**
     * 登录
     */
    public void onLogin(Context context, String code, String userId, final IBaseModel iBaseModel) {
        Map<String, String> map = new HashMap<>();
        // code must not be null, because equals is called on it. A non-empty code sends code,
        // userId, channel and versionName, and this post passes neither the context nor the header
        // map.
        if (!code.equals("")) {
            map.put("code", code);
            map.put("userId", userId);
            map.put("channel", SystemUtil.getChannel(context));
            map.put("versionName", SystemUtil.getAppVersionName(context));
            MyOkHttp.getMyOkHttp().post(Urls.CURRENT_URL + "login/code", map, new GsonResponseHandler<LoginBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.show(error_msg);
                    // Both login branches call error() in every failure case, so each outcome the
                    // handler reports ends in exactly one of success or error.
                    iBaseModel.error();
                }

                @Override
                public void onSuccess(int statusCode, LoginBean response) {
                    if (statusCode == 200 && response.getOk() == 1) {
                        // Only the DataBean is forwarded; ok and msg stay inside this handler.
                        LoginBean.DataBean dataBean = response.getData();
                        iBaseModel.success(dataBean);
                    } else if (statusCode == 200){
                        ToastUtils.show("登录失败" + response.getMsg());
                        iBaseModel.error();
                    } else {
                        ToastUtils.show(R.string.data_connect_failed);
                        iBaseModel.error();
                    }
                }
            });
        } else {
            // An empty code sends userId alone, but adds the header map and context, to the same
            // login/code path.
            map.put("userId", userId);

            MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "login/code", map, SystemUtil.getHeaderInfo(),
                    new GsonResponseHandler<LoginBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.show(error_msg);
                    iBaseModel.error();
                }

                @Override
                public void onSuccess(int statusCode, LoginBean response) {
                    if (statusCode == 200 && response.getOk() == 1) {
                        LoginBean.DataBean dataBean = response.getData();
                        iBaseModel.success(dataBean);
                    } else if (statusCode == 200){
                        ToastUtils.show("登录失败" + response.getMsg());
                        iBaseModel.error();
                    } else {
                        ToastUtils.show(R.string.data_connect_failed);
                        iBaseModel.error();
                    }
                }
            });
        }
    }

    /**
     * 新人红包
     */
    public void newUserRed(Context context, final IBaseModel iBaseModel) {
        // Posts with no body and forwards the parsed data on success. No path calls an error
        // callback, so a failed request only shows a toast.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/newUserRed", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<NewUserRedBean>() {
            @Override
            public void onSuccess(int statusCode, NewUserRedBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show(response.getMsg());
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

    /**
     * 七日红包
     */
    public void openWeekRed(Context context, final IBaseModel jsonModel) {
        // Same reply handling as newUserRed, with the OpenWeekRedBean payload handed to the
        // callback. Failure paths only toast.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/openWeekRed", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<OpenWeekRedBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, OpenWeekRedBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    jsonModel.success(response.getData());
                } else if (statusCode == 200) {
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 邀请
     */
    public void makeAqrcode(Context context, int type, int inviteType, final IBaseModel iBaseModel) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        // Two separate fields are sent: type and invite_type.
        // Swapping the arguments swaps the fields on the server.
        map.put("invite_type", String.valueOf(inviteType));
        // Shares the home/makeAqrcode path with LuckyWheelModel.makeAqrcode, including the 邀请失败
        // prefix on a failing ok, but this request also carries invite_type.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/makeAqrcode", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<MakeAqrcodeBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MakeAqrcodeBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    ToastUtils.show("邀请失败" + response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context, final IBaseModel iBaseModel) {
        // The reply is parsed as LoginBean, the same bean as login, and its data is forwarded. A
        // 200 reply with ok other than 1, or any other status, ends with no toast and no callback;
        // only onFailure shows a message.
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/user", null, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<LoginBean>() {
            @Override
            public void onSuccess(int statusCode, LoginBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }
        });
    }

    /**
     * 购买VIP
     */
    public void toBuyVip(Context context, final int payWay, final IToBuyVipModel iToBuyVipModel) {
        Map<String, String> map = new HashMap<>();
        // payWay is sent as pay_type and is also declared final, so the success handler can hand
        // it back with the order data.
        map.put("pay_type", String.valueOf(payWay));

        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "home/vipOrder", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<ToBuyVipBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, ToBuyVipBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    ToBuyVipBean.DataBean dataBean = response.getData();
                    // The callback gets both the DataBean and the pay way, so the caller can tell
                    // which payment route the order was made for.
                    iToBuyVipModel.success(dataBean, payWay);
                } else if (statusCode == 200){
                    ToastUtils.show("支付失败" + response.getMsg());
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }

    /**
     * 获取最新时间戳
     */
    public void getTimeStamp(Context context, final IBaseModel iBaseModel) {
        // Same as LuckyWheelModel.getTimeStamp: same path, bean and branches.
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
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 评论奖励
     */
    public void commentReward(Context context, int timeStamp, String sign, final IBaseModel iBaseModel) {
        Map<String, String> map = new HashMap<>();
        // timeStamp goes out in decimal form and sign unchanged; both are supplied by the caller,
        // and this method does not compute either one.
        map.put("timeStamp", String.valueOf(timeStamp));
        map.put("sign", sign);
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/commentReward", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<CommentRewardBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, CommentRewardBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iBaseModel.success(response.getData());
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }

    /**
     * 领取NEW福利
     */
    public void toGetNewReward(Context context, int type, final MyPresenter.IToGetNewReward iToGetNewReward) {
        Map<String, String> map = new HashMap<>();
        // type is the only form field and is sent as a decimal string, so 1 becomes "1".
        map.put("type", String.valueOf(type));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/newReward", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<NewRewardBean>() {
            @Override
            public void onSuccess(int statusCode, NewRewardBean response) {
                // The ok code picks the callback: 1 calls success(), 256 calls unFinished(), and
                // 294 calls unSyncStep(). Each of these tests also requires status 200. For
                // example, a 200 reply with ok 256 calls only unFinished() and shows no toast, and
                // success() receives no data.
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
                ToastUtils.show(error_msg);
            }
        });
    }

    /**
     * 每日任务奖励
     */
    public void dayReward(Context context, int timeStamp, String sign, int dayTaskType, final MyPresenter.IDayReward iDayReward) {
        Map<String, String> map = new HashMap<>();
        map.put("timeStamp", String.valueOf(timeStamp));
        map.put("sign", sign);
        // dayTaskType travels as the type field next to timeStamp and sign, so a dayTaskType of 3
        // is sent as "3".
        map.put("type", String.valueOf(dayTaskType));
        MyOkHttp.getMyOkHttp().post(context, Urls.CURRENT_URL + "task/dayReward", map, SystemUtil.getHeaderInfo(),
                new GsonResponseHandler<DayRewardBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.show(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, DayRewardBean response) {
                if (statusCode == 200 && response.getOk() == 1) {
                    iDayReward.success(response.getData());
                } else if (response.getOk() == 294) {
                    iDayReward.unSyncStep();
                } else if (statusCode == 200){
                    ToastUtils.show(response.getMsg());
                } else {
                    ToastUtils.show(R.string.data_connect_failed);
                }
            }
        });
    }
}
