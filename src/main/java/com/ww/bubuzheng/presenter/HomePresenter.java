/*
 * Drives the home screen. Each request method calls HomeModel with the presenter's context and
 * passes success, and for the goods lists also failure, on to the HomeView. A reply is dropped
 * when no view is attached. Several calls keep a caller value through the round trip without
 * sending it, such as taskComplete's type, the QR code type and the power_coin given to
 * getTimeStamp and taskReward, so the view gets it back with the result. Besides network work, it
 * shows a once-a-day notification prompt, launches a WeChat mini program for step syncing and
 * decides whether a login must be started.
 */
package com.ww.bubuzheng.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.bean.DayRedInfoBean;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.bean.KillListBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TaskRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.model.HomeModel;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.base.BasePresenter;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.fragment.home.HomeView;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.TimeUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * One model instance serves every request. The presenter keeps no other state of its own, so
     * these calls can be made in any order.
     */
    private final HomeModel homeModel = new HomeModel();

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * 获取商品列表
     *
     * @param page
     */
    public void requestGoodsList(int page) {
        homeModel.requestGoodsList(mContext, page, new IBaseModel<GoodsBean.DataBean>() {
            @Override
            public void success(GoodsBean.DataBean bean) {
                // A reply that arrives while getView() is null is discarded, and every callback in
                // this class repeats this check.
                if (getView() != null) {
                    getView().requestGoodsListSuccess(bean);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().requestGoodsListFailed();
                }
            }
        });
    }

    /**
     * 获取现金商品列表
     *
     * @param page
     */
    public void requestMoneyGoodsList(int page) {
        // This always asks for type 0. updateMoneyGoodsList is the way to load other types.
        homeModel.requestMoneyGoodsList(mContext, page, 0, new IBaseModel<GoodsBean.DataBean>() {
            @Override
            public void success(GoodsBean.DataBean bean) {
                if (getView() != null) {
                    getView().requestMoneyGoodsListSuccess(bean);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    getView().requestMoneyGoodsListFailed();
                }
            }
        });
    }

    /**
     * 获取现金商品列表
     *
     * @param type
     */
    public void updateMoneyGoodsList(int type, IBaseModel callback) {
        // This always requests page 1 with the given type, and the outcome goes to the caller's
        // callback instead of a HomeView method. The callback is still skipped when no view is
        // attached, so in that case it is never called.
        homeModel.requestMoneyGoodsList(mContext, 1, type, new IBaseModel<GoodsBean.DataBean>() {
            @Override
            public void success(GoodsBean.DataBean bean) {
                if (getView() != null) {
                    callback.success(bean);
                }
            }

            @Override
            public void error() {
                if (getView() != null) {
                    callback.error();
                }
            }
        });
    }

    /**
     * 兑换动力币
     */
    public void exchangePowerCoin() {
        // Only success is passed on, so a failed exchange gives the view no signal.
        homeModel.exchangePowerCoin(mContext, new IBaseModel<LoginBean.DataBean>() {
            @Override
            public void success(LoginBean.DataBean bean) {
                if (getView() != null) {
                    getView().exchangePowerCoinSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 获取浏览阅读任务基础配置
     */
    public void requestConfigBase() {
        homeModel.requestConfigBase(mContext, new IBaseModel<ConfigBaseBean.DataBean>() {
            @Override
            public void success(ConfigBaseBean.DataBean bean) {
                if (getView() != null) {
                    getView().requestConfigBaseSuccess(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    //首页签到任务
    public void taskComplete(String type) {
        // type is sent to the server and also returned to taskCompleteSuccess, so one view handler
        // can tell which task finished.
        homeModel.taskComplete(mContext, type, new IBaseModel<ConfigBaseBean.DataBean>() {
            @Override
            public void success(ConfigBaseBean.DataBean bean) {
                if (getView() != null) {
                    getView().taskCompleteSuccess(bean, type);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    public void makeAqrcode(int type, int inviteType) {
        // This shares the model call with faceMakeAqrcode. The two differ only in the view method
        // that receives the QR data, and type is returned to it in both.
        homeModel.makeAqrcode(mContext, type, inviteType, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean bean) {
                if (getView() != null) {
                    getView().makeAqrcode(bean, type);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 获取秒杀列表
     */
    public void requestKillList() {
        homeModel.killList(mContext, new IBaseModel<KillListBean.DataBean>() {
            @Override
            public void success(KillListBean.DataBean bean) {
                if (getView() != null) {
                    getView().requestKillList(bean);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 获取时间戳
     *
     * @param power_coin 兑换时所要消耗的动力币
     */
    public void getTimeStamp(int power_coin) {
        // power_coin is not part of the request. The callback captures it and returns it with the
        // server time.
        homeModel.getTimeStamp(mContext, new IBaseModel<TimeStampBean.DataBean>() {
            @Override
            public void success(TimeStampBean.DataBean bean) {
                if (getView() != null) {
                    getView().getTimeStampSuccess(bean, power_coin);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 完成任务
     *
     * @param timeStamp
     * @param sign
     * @param power_coin 兑换时所要消耗的动力币
     */
    public void taskReward(int timeStamp, String sign, int power_coin) {
        // Only timeStamp and sign go to the server. power_coin is handed back to the view on
        // success.
        homeModel.taskReward(mContext, timeStamp, sign, new IBaseModel<TaskRewardBean.DataBean>() {
            @Override
            public void success(TaskRewardBean.DataBean bean) {
                if (getView() != null) {
                    getView().taskRewardSuccess(bean, power_coin);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 跳转通知设置页面
     */
    public void jumpNotification() {
        // The prompt is considered only while notifications are turned off for the app.
        boolean areNotificationsEnabled = SystemUtil.areNotificationsEnabled(mContext);
        if (!areNotificationsEnabled) {
            // Gate for the once-a-day prompt.
            boolean todayFirstLogin = TimeUtils.isTodayFirstLogin(mContext);
            if(todayFirstLogin){//当天第一次弹提示
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("\"步步挣\"想给您发送通知");
                builder.setMessage("\"通知\"可能包括提醒、声音和图标标记。这些可在\"设置\"中配置。");
                builder.setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button opens the system notification settings. Both
                        // buttons close the dialog.
                        SystemUtil.jumpToNotificationSetting(mContext);
                        dialog.dismiss();
                    }
                });
                // show() returns without waiting for a button, so the date below is saved whether
                // the user allows, refuses or backs out of the dialog.
                builder.show();
                //改变状态
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // The pattern yyyy-MM-dd in the device's default time zone keeps only the calendar
                // day, not the time.
                String todayTime = dateFormat.format(date);
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("LoginTime", todayTime);
                // apply() writes to disk asynchronously, but later reads through the same
                // SharedPreferences see the new value at once.
                edit.apply();
            }
        }
    }

    /**
     * 启动微信小程序同步步数操作
     *
     * @param appUid
     */
    public void launchWxMiniProgram(String appUid) {
        String channel = SystemUtil.getChannel(mContext);
        // appUid and channel are inserted as given. For example, appUid 42 and channel abc give
        // /pages/me/syncStep/syncStep?appUid=42&channel=abc.
        String path = "/pages/me/syncStep/syncStep?appUid=" + appUid + "&channel=" + channel;
        IWXAPI api = AppConfig.api;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = path;  // 小程序路径
        // AppConfig.isRegular selects the released mini program; otherwise the test build is
        // opened.
        if (AppConfig.isRegular) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        }
        // This uses the shared IWXAPI held in AppConfig, and nothing here waits for or reads the
        // WeChat response.
        api.sendReq(req);
    }

    /**
     * Returns true only when UserInfoUtils reports a logged-in user. Otherwise it starts a login
     * and returns false at once: a WeChat login when no user id is stored, or onLogin with the
     * saved id when one exists. A false result means a login was started, not that it finished.
     */
    public boolean isLogin(MainActivity mainActivity) {
        boolean login = UserInfoUtils.isLogin();
        if (login) {
            return true;
        } else {
            boolean hasUserId = UserInfoUtils.hasUserId();
            if (!hasUserId) {
                mainActivity.WXLogin();
            } else {
                hasUserId = UserInfoUtils.hasUserId();
                if (hasUserId) {
                    // The value stored under "user_id" is passed as the user_id argument, with an
                    // empty first argument.
                    String userId = SpUtils.getString("user_id");
                    mainActivity.onLogin("", userId);
                }
            }
            return false;
        }
    }

    public void requestDayRedInfo() {
        // Only success is passed on, to requestDayRedInfoSuccess.
        homeModel.requestDayRedInfo(mContext,new IBaseModel<DayRedInfoBean.DataBean>() {
            @Override
            public void success(DayRedInfoBean.DataBean bean) {
                if (getView() != null) {
                    getView().requestDayRedInfoSuccess(bean);
                }
            }
            @Override
            public void error() {

            }
        });
    }

    public void faceMakeAqrcode(int type, int inviteType) {
        // This is the same QR request as makeAqrcode, answered through faceMakeAqrcode instead.
        homeModel.makeAqrcode(mContext, type, inviteType, new IBaseModel<MakeAqrcodeBean.DataBean>() {
            @Override
            public void success(MakeAqrcodeBean.DataBean bean) {
                if (getView() != null) {
                    getView().faceMakeAqrcode(bean, type);
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
