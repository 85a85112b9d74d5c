/*
 * Runs the account tab: it fills the profile header, balance and badges from login data, lists the
 * unclaimed starter, daily and VIP tasks, handles the daily sign-in, and routes taps to other
 * screens, dialogs, WeChat shares and mini-program launches. Work goes out through MyPresenter
 * calls and comes back through the IMyView callbacks, which mostly show a result dialog and call
 * requestNewTask so the three task lists are refilled. Every popup goes through the one
 * CreateDialog field: setDialog, then setArguments and a listener, then showDialog. Dialog button
 * taps come back to OnItemClick, keyed by view id and bundle values. Timed rewards fetch a time
 * stamp, sign it with MD5 and then call dayReward, and external-link tasks are timed by a Timer
 * whose result onStart reads.
 */
package com.ww.bubuzheng.ui.fragment.my;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.NewTaskAdapter;
import com.ww.bubuzheng.adapter.TodayTaskAdapter;
import com.ww.bubuzheng.adapter.VipTaskAdapter;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.SignInBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.presenter.MyPresenter;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.ExchangeActivity;
import com.ww.bubuzheng.ui.activity.ExercisePosterActivity;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.FeedbackActivity;
import com.ww.bubuzheng.ui.activity.GoodsOrderActivity;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.MyBanksActivity;
import com.ww.bubuzheng.ui.activity.RewardRecordActivity;
import com.ww.bubuzheng.ui.activity.SystemSettingActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.activity.WithDrawMoneyActivity;
import com.ww.bubuzheng.ui.activity.apprentice.ApprenticeActivity;
import com.ww.bubuzheng.ui.activity.morning.MorningActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BaseFragment;
import com.ww.bubuzheng.ui.widget.GeneralDialog;
import com.ww.bubuzheng.ui.widget.InSufficientFunds;
import com.ww.bubuzheng.ui.widget.OpenPermissionFailedDialog;
import com.ww.bubuzheng.ui.widget.SignInMoneyDialog;
import com.ww.bubuzheng.ui.widget.SignInPowerCoinDialog;
import com.ww.bubuzheng.ui.widget.YuEView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CommonContentDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonUseDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteIdDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.PhoneVerifyDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WhiteListUtils;
import com.ww.bubuzheng.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's view, as the shared click listener for the menu rows, and as the
 * listener for buttons in dialogs that are given MyFragment.this.
 */
public class MyFragment extends BaseFragment<IMyView, MyPresenter> implements IMyView, View.OnClickListener, OnItemClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_shezhi)
    ImageView iv_shezhi;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_vip_expiry_date)
    TextView tvVipExpiryDate;
    @BindView(R.id.tv_account_yue)
    YuEView tvAccountYuE;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_load_more)
    TextView tv_load_more;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.tv_daily_task)
    TextView tvDailyTask;
    @BindView(R.id.ll_mybanks)
    LinearLayout ll_mybanks;
    @BindView(R.id.ll_morning)
    LinearLayout ll_morning;
    @BindView(R.id.rv_vip_task)
    RecyclerView rvVipTask;
    @BindView(R.id.tv_vip_task)
    TextView tvVipTask;
    /**
     * Holds the sign-in strip, which updateSignInInfo clears and rebuilds with rl1 first and iv7
     * last.
     */
    @BindView(R.id.ll_signin_info)
    LinearLayout llSigninInfo;
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    //收徒赚钱
    @BindView(R.id.iv_invite_friend)
    ImageView iv_invite_friend;
    @BindView(R.id.tv_invite_friend)
    TextView tv_invite_friend;
    @BindView(R.id.tv_apprentice_hint)
    TextView tv_apprentice_hint;
    @BindView(R.id.tv_apprentice_new)
    TextView tv_apprentice_new;
    /**
     * Shows the count from getDisk_surplus_num and is hidden when that count is zero or less.
     */
    @BindView(R.id.tv_lucky_wheel_dot)
    TextView tv_lucky_wheel_dot;
    /**
     * Holds only starter tasks whose is_get flag is false. newTaskAdapter was built on this same
     * list object, so the list is cleared and refilled in place and is never reassigned, or the
     * adapter would keep showing the old object.
     */
    private List<NewTaskBean.DataBean.NewListBean> newList;
    /**
     * Holds the unclaimed VIP tasks and backs vipTaskAdapter the same way, so it is also only
     * cleared and refilled in place.
     */
    private List<NewTaskBean.DataBean.NewListBean> vipList;
    /**
     * Holds the unclaimed daily tasks and backs todayTaskAdapter. unTodaySyncStep also reads it to
     * find the type 60 reward.
     */
    private List<NewTaskBean.DataBean.DayListBean> dayList;

    private NewTaskAdapter newTaskAdapter;
    private TodayTaskAdapter todayTaskAdapter;
    private VipTaskAdapter vipTaskAdapter;

    /**
     * Single dialog host for this page. Each popup swaps its content in with setDialog before
     * setArguments and showDialog, so opening a new popup replaces the previous content and
     * listener.
     */
    private CreateDialog dialog;
    /**
     * Balance from the latest login data, written in updateData.
     */
    private double money;//主余额
    /**
     * Balance shown after the previous update. It starts at 0.0, so the first updateData animates
     * the balance up from zero.
     */
    private double localMoney;//上一次主余额
    /**
     * Becomes true only in toSignSuccess. initSignIn checks it, so a sign-in request is sent at
     * most once per successful sign-in.
     */
    private boolean isSignSuccess;//是否签到成功
    private MainActivity mainActivity;

    private UnifiedBannerView unifiedBannerView;
    //头条SDK
    private TTAdNative mTTAdNative;
    //视频SDK
    private VideoAdUtils videoAdvertisementUtils;
    /**
     * Task type saved by jumpAlipay, so the retry button in the failure dialog can reopen the same
     * link.
     */
    private int jump_type;
    /**
     * Link saved by jumpAlipay. OnItemClick reopens it only when it is non-empty.
     */
    private String jumpUrl;
    /**
     * Timer started by jumpAlipay. onStart cancels it on a failed return, and onDestroy cancels it
     * too.
     */
    private Timer timer;
    /**
     * 0 means no link visit is pending. jumpAlipay sets 1 when it opens a link, and the timer task
     * sets 15 once 15000 ms have passed. onStart reads the value and sets it back to 0.
     */
    private int jump_count_down;//任务携带计时器

    /**
     * Gives BaseFragment the layout that holds all the views bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * initData runs first because it builds the adapters that initListener attaches to.
     * mainActivity is set before initListener, and the click handlers read it only when a tap
     * happens. A data refresh is asked of MainActivity only when a user is logged in.
     */
    @Override
    protected void init() {
        initToolbar();
        initData();
        mainActivity = (MainActivity) getActivity();

        if (UserInfoUtils.isLogin()) {
            mainActivity.updateMyFragmentData();
        }

        initListener();
    }

    /**
     * Sends the sign-in request only when no sign-in has succeeded yet, a user is logged in, and
     * MainActivity reports tab index 3 as the current tab. In every other case it does nothing.
     */
    public void initSignIn() {
        if (!isSignSuccess) {
            if (UserInfoUtils.isLogin()) {
                if (mainActivity.getCurrentTab() == 3) {
                    mPresenter.toSign();
                }
            }
        } else return;
    }

    /**
     * Creates the three backing lists before the adapters that wrap them. It also creates the
     * shared dialog host, clears the sign-in flag, and builds the ad objects:
     * requestNewTaskSuccess later passes mTTAdNative to the video ad loader, and the type 51 daily
     * task shows that ad.
     */
    private void initData() {
        newList = new ArrayList<>();//新手任务
        dayList = new ArrayList<>();//每日任务
        vipList = new ArrayList<>();//VIP任务


        dialog = new CreateDialog(getActivity());

        isSignSuccess = false;

        // Each of the three task lists is a plain vertical RecyclerView backed by one of the lists
        // above.
        rvTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        newTaskAdapter = new NewTaskAdapter(R.layout.item_newtask, newList);
        rvTask.setAdapter(newTaskAdapter);


        rvDailyTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        todayTaskAdapter = new TodayTaskAdapter(R.layout.dialog_today_task, dayList);
        rvDailyTask.setAdapter(todayTaskAdapter);

        rvVipTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        vipTaskAdapter = new VipTaskAdapter(R.layout.dialog_today_task, vipList);
        rvVipTask.setAdapter(vipTaskAdapter);

        // Builds the sign-in hint with the VIP part in the red_font color, set through an HTML
        // font tag.
        tv_signin.setText(Html.fromHtml("连续签到6天领红包 <font color='" + getResources().getColor(R.color.red_font) + "'>(VIP翻倍)</font>"));

        //默认TTNative为Null 需要初始化
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        //视频SDK
        videoAdvertisementUtils = new VideoAdUtils(mContext);

    }

    /**
     * The menu rows all share this fragment's onClick and are told apart there by view id. The
     * avatar, the withdraw button and the three adapters get their own listeners.
     */
    private void initListener() {
        llVipPrivilege.setOnClickListener(this);
        llRewardRecord.setOnClickListener(this);
        llTakeRedpackage.setOnClickListener(this);
        llProductOrder.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        llRule.setOnClickListener(this);
        llInviteFriend.setOnClickListener(this);
        tv_load_more.setOnClickListener(this);
        ll_mybanks.setOnClickListener(this);
        ll_morning.setOnClickListener(this);
        // A tap does something only when no user is logged in. If a saved user_id exists it logs
        // in again with that id, otherwise it starts WeChat login.
        ivTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoUtils.isLogin()) {
                    if (UserInfoUtils.hasUserId()) {
                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                        return;
                    }

                    mainActivity.WXLogin();
                }
            }
        });

        // A starter task is claimed through toGetNewReward(type, coins). Types 1 and 8 are checked
        // first on the device and claimed only when the check passes.
        newTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTaskBean.DataBean.NewListBean item = newList.get(position);
                int type = item.getType();
                // For type 1, if notifications are off, only the notification settings screen
                // opens and nothing is claimed, so the user must tap again. When notifications are
                // on, the three permissions are requested, and the subscriber gets one boolean
                // that RxPermissions reports as true only when every one of them is granted.
                if (type == 1) {
                    if (!SystemUtil.areNotificationsEnabled(mContext)) {
                        SystemUtil.jumpToNotificationSetting(mContext);
                    } else {
                        mainActivity.rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        mPresenter.toGetNewReward(type, item.getPower_coin());
                                    } else {
                                        // The permission-failed dialog uses this fragment as its
                                        // listener, so its tv_granted button comes back to
                                        // OnItemClick, which asks for the permissions again
                                        // without claiming.
                                        OpenPermissionFailedDialog dialog2 = new OpenPermissionFailedDialog(mContext);
                                        dialog.setDialog(dialog2);
                                        dialog.setOnItemClickListener(MyFragment.this);
                                        dialog.showDialog();
                                        dialog2.openBanner(mainActivity);
                                    }
                                });
                    }
                } else if (type == 8) {
                    // Before Android M the first check is false, so older devices always get the
                    // failure dialog instead of a claim.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && WhiteListUtils.isIgnoringBatteryOptimizations()) {
                        mPresenter.toGetNewReward(type, item.getPower_coin());
                    } else {
                        GeneralDialog generalDialog = new GeneralDialog(mContext);
                        dialog.setDialog(generalDialog);
                        Bundle bundle = new Bundle();
                        // Type 2 in the bundle is what OnItemClick checks on tv_general_btn1
                        // before it asks to ignore battery optimizations.
                        bundle.putInt("type", 2);
                        bundle.putString("title", "领取失败");
                        bundle.putString("content", "点击按钮重新开启优化，没电也不错过红包");
                        bundle.putString("btn1", "点击开启");
                        dialog.setArguments(bundle);
                        dialog.setOnItemClickListener(MyFragment.this);
                        dialog.showDialog();
                        generalDialog.showNativeBanner(mainActivity);
                    }

                } else {
                    mPresenter.toGetNewReward(type, item.getPower_coin());
                }
            }
        });


        // Daily tasks branch on jump_type: 1 stays in the app and branches on type, 2 opens
        // jump_url in an outside app, and 3 treats jump_url as an intent URI. Other jump_type
        // values do nothing.
        todayTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTaskBean.DataBean.DayListBean item = dayList.get(position);
                if (item.getJump_type() == 1) {//App内跳转

                    int type = item.getType();


                    if (type == 51) {//看视频
                        videoAdvertisementUtils.showToutiaoFullScreenVideo(getActivity());
                    } else if (type == 52) {//马上打卡
                        mainActivity.jumpClockIn();
                    } else if (type == 53) {//幸运转盘
                        // When getCurNum has reached getTotalNum, for example 3 of 3, the list is
                        // fetched again instead of opening the wheel.
                        if (item.getCurNum() >= item.getTotalNum()) {//参与次数已完成 重新获取任务再做一遍
                            mPresenter.requestNewTask();
                        } else {
                            mainActivity.jumpToActivity(LuckyWheelActivity.class);
                        }
                    } else if (type == 54) {//兑换中心
                        mainActivity.jumpToActivity(ExchangeActivity.class);
                    } else if (type == 55) {//打卡挑战赛
                        mainActivity.jumpToActivity(ChallengeCompetitionActivity.class);
                    } else if (type == 56) {//拉新群
                        mainActivity.jumpGroupPage();
                    } else if (type == 57) {
                        mainActivity.jumpToActivity(MyBanksActivity.class);
                    } else if (type == 60) {
                        // Types 60 and 61 are claimed through the time-stamp flow, which ends in
                        // getTimeStampSuccess and then dayReward with the same type.
                        mPresenter.getTimeStamp(60);
                    } else if (type == 61) {
                        mPresenter.getTimeStamp(61);
                    }

                } else if (item.getJump_type() == 2) {//App外跳转


                    // The reward request is sent before the outside app opens, and it does not
                    // wait for the visit.
                    mPresenter.getTimeStamp(item.getType());

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(item.getJump_url()));
                    startActivity(intent);

                } else if (item.getJump_type() == 3) {//包含Schema协议


                    // Only type 62 is handled for intent-URI links. jumpAlipay opens it and starts
                    // the 15-second visit check.
                    int type = item.getType();
                    if (type == 62) {
                        jumpAlipay(type, item.getJump_url());
                    }
                }

            }
        });


        // Only VIP task type 61 reacts, and it opens the VIP privilege screen.
        vipTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTaskBean.DataBean.NewListBean item = vipList.get(position);

                int type = item.getType();
                if (type == 61) {
                    mainActivity.jumpToActivity(VipPrivilegeActivity.class);
                }

            }
        });

        // Requires a login. Withdrawing is blocked only when both getExtract_num is below 1 and
        // the money is below 0.3. For example, 0 withdrawals with 0.2 shows the dialog, while 0
        // withdrawals with 0.5, or 2 withdrawals with 0.0, open WithDrawMoneyActivity with request
        // code 100.
        tvTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtils.isLogin()) {


                    int extract_num = UserInfoUtils.getLoginData().getExtract_num();

                    if (extract_num < 1 && !(UserInfoUtils.getLoginData().getMoney() >= 0.3)) {

                        InSufficientFunds fiftyYuanDialog = new InSufficientFunds(mContext, R.style.custom_dialog, new InSufficientFunds.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Closing the insufficient-funds dialog also moves the user to the
                                // home page.
                                mainActivity.jumpHomePage();
                            }
                        });
                        fiftyYuanDialog.show();

                    } else {
                        ((MainActivity) getActivity()).jumpToActivityForResult(WithDrawMoneyActivity.class, 100);
                    }

                } else {
                    mainActivity.WXLogin();
                }
            }
        });
    }

    /*回到活动调用*/
    @Override
    public void onStart() {
        super.onStart();
        // Runs on each return to the fragment. A nonzero count means jumpAlipay opened a link. A
        // value of 15 means the timer fired, so the type 62 reward is requested. A value of 1
        // means the user came back within 15 seconds, for example after 10 s, so a failure dialog
        // is shown whose button reopens the link.
        if (jump_count_down != 0) {
            if (jump_count_down >= 15) {
                mPresenter.getTimeStamp(62);
            } else {
                CommonUseDialog dialog1 = new CommonUseDialog(mContext);
                dialog.setDialog(dialog1);
                Bundle bundle = new Bundle();
                bundle.putString("commonTitle", "奖励失败");
                bundle.putString("commonContent", "未满15秒，访问体验满15秒回来即可获得金币奖励");
                bundle.putString("commonBtn", "立即点击重新浏览");
                // Type 2 makes the tv_btn branch of OnItemClick call jumpAlipay again with the
                // saved jump_type and jumpUrl.
                bundle.putInt("type", 2);//重新点击 找广告跳转
                dialog.setArguments(bundle);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                dialog1.showBtnAnim();
                dialog1.showCloseText();
                // Cancelling here stops the pending task from setting 15 after the reset below,
                // which would otherwise give a reward on the next onStart.
                if (timer != null) {
                    timer.cancel();
                }
            }
            // The reset makes later returns from other screens skip this check until jumpAlipay
            // runs again.
            jump_count_down = 0;
        }
    }

    /*跳转浏览 中间变量*/
    private void jumpAlipay(int type, String link) {
        // Parses the link as an intent URI, then adds the browsable category, clears any explicit
        // component and selector, and removes every URI-grant flag. The parsed link therefore
        // resolves only to activities that accept browsable intents and carries no URI read or
        // write grants.
        try {
            Intent intent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // If parsing or starting the activity throws, the catch below only prints the error,
            // so the count, saved link and timer all stay unchanged.
            mContext.startActivity(intent);

            // Marks a visit as pending, so onStart judges it. The count stays below 15 until the
            // timer task runs.
            jump_count_down = 1;
            jump_type = type;
            jumpUrl = link;
            //15秒计时器
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    jump_count_down = 15;
                }
            };
            // TimerTask.run executes on the Timer's own thread once, 15000 ms after scheduling.
            timer = new Timer();
            timer.schedule(timerTask, 15000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the built-in toolbar title in favour of tvTitle and shows the settings icon. The
     * lambda reads mainActivity only when tapped, so setting it later in init is enough.
     */
    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText(R.string.mine);
        iv_shezhi.setVisibility(View.VISIBLE);
        iv_shezhi.setOnClickListener((view) -> mainActivity.jumpToActivity(SystemSettingActivity.class));
    }

    /**
     * The presenter is built from mContext cast to BaseActivity, so the host activity must extend
     * BaseActivity.
     */
    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter(((BaseActivity) mContext));
    }

    @Override
    protected Object requestData() {
        return "";
    }


    @BindView(R.id.ll_vip_privilege)
    LinearLayout llVipPrivilege;
    @BindView(R.id.ll_reward_record)
    LinearLayout llRewardRecord;
    @BindView(R.id.ll_take_redpackage)
    LinearLayout llTakeRedpackage;
    @BindView(R.id.ll_product_order)
    LinearLayout llProductOrder;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.ll_invite_friend)
    LinearLayout llInviteFriend;

    @BindView(R.id.iv_morning)
    ImageView iv_morning;
    @BindView(R.id.iv_reward)
    ImageView iv_reward;
    @BindView(R.id.iv_dingdan)
    ImageView iv_dingdan;
    @BindView(R.id.iv_banks)
    ImageView iv_banks;
    @BindView(R.id.iv_tousu)
    ImageView iv_tousu;


    /*用户信息更新*/
    public void updateData(LoginBean.DataBean login_data) {
        // Refreshes the task lists first, then fills the header from login_data. The morning badge
        // and row are shown only when login data exists and AppConfig.isAndroidReview is false,
        // and the badge also needs is_new_my_match.
        mPresenter.requestNewTask();

        iv_morning.setVisibility((UserInfoUtils.getLoginData() != null && !AppConfig.isAndroidReview) ? (UserInfoUtils.getLoginData().isIs_new_my_match() ? View.VISIBLE : View.GONE) : View.GONE);
        ll_morning.setVisibility((UserInfoUtils.getLoginData() != null && !AppConfig.isAndroidReview) ? View.VISIBLE : View.GONE);

        String name = login_data.getName();
        String head_url = login_data.getFace_url();
        boolean is_vip = login_data.isIs_vip();
        money = login_data.getMoney();
        String vip_expire_time = login_data.getVip_expiry_date();

        tvName.setText(name);
        tv_id.setText(" ID:" + SpUtils.getString("user_id"));
        // An empty face URL skips loading and leaves the current avatar image in place.
        if (!head_url.equals("")) {
            ImageLoaderManager.loadCircleImage(mContext, head_url, ivTouxiang);
        }
        if (is_vip) {
            llVip.setVisibility(View.VISIBLE);
            tvVipExpiryDate.setText(vip_expire_time);
        } else {
            // INVISIBLE rather than GONE keeps the VIP row's space, so the header layout does not
            // shift for non-VIP users.
            llVip.setVisibility(View.INVISIBLE);
        }

        // Animates the balance from the last shown value to the new one. For example, 1.5 then 2.0
        // animates 1.5 to 2.0, and localMoney then becomes 2.0 for the next update.
        tvAccountYuE.startAdd(3, localMoney, money);
        localMoney = money;


        // Sign-in is attempted only after the header is filled. initSignIn still sends at most one
        // request until a sign-in succeeds.
        initSignIn();

        // The copy button copies the saved user_id, the same value shown after "ID:", rather than
        // any field of login_data.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", SpUtils.getString("user_id"));
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.show("复制ID成功");
            }
        });
        // Each of the four badges shows or hides from one flag of login_data.
        if (login_data.isIs_new_reward()) {
            iv_reward.setVisibility(View.VISIBLE);
        } else {
            iv_reward.setVisibility(View.GONE);
        }
        if (login_data.isIs_new_order_status()) {
            iv_dingdan.setVisibility(View.VISIBLE);
        } else {
            iv_dingdan.setVisibility(View.GONE);
        }
        if (login_data.isIs_new_home_bank()) {
            iv_banks.setVisibility(View.VISIBLE);
        } else {
            iv_banks.setVisibility(View.GONE);
        }
        if (login_data.isIs_feedback_new()) {
            iv_tousu.setVisibility(View.VISIBLE);
        } else {
            iv_tousu.setVisibility(View.GONE);
        }

        // When is_show_pupil is set, the invite row becomes the apprentice entry and shows either
        // the "new" tag or the hint, depending on is_new_pupil. Otherwise it is the plain invite
        // entry with neither tag.
        if (UserInfoUtils.getLoginData() != null && UserInfoUtils.getLoginData().isIs_show_pupil()) {
            iv_invite_friend.setImageResource(R.mipmap.shoutuzhuanqian);
            tv_invite_friend.setText("收徒赚钱");

            if (UserInfoUtils.getLoginData().isIs_new_pupil()) {
                tv_apprentice_new.setVisibility(View.VISIBLE);
                tv_apprentice_hint.setVisibility(View.GONE);
            } else {
                tv_apprentice_hint.setVisibility(View.VISIBLE);
                tv_apprentice_new.setVisibility(View.GONE);
            }
        } else {
            iv_invite_friend.setImageResource(R.mipmap.step5000);
            tv_invite_friend.setText("邀请好友");

            tv_apprentice_hint.setVisibility(View.GONE);
            tv_apprentice_new.setVisibility(View.GONE);
        }


        // Shows the remaining count as text on the lucky wheel dot. For example, 2 shows "2", and
        // 0 hides the dot.
        if (UserInfoUtils.getLoginData().getDisk_surplus_num() > 0) {
            tv_lucky_wheel_dot.setVisibility(View.VISIBLE);
            tv_lucky_wheel_dot.setText(UserInfoUtils.getLoginData().getDisk_surplus_num() + "");
        } else {
            tv_lucky_wheel_dot.setVisibility(View.GONE);
        }

    }

    /*新手任务获取任务*/
    @Override
    public void requestNewTaskSuccess(NewTaskBean.DataBean data) {

        // Each of the three lists is cleared, refilled with the entries whose is_get is false, and
        // refreshed. For example, 5 starter tasks with 2 claimed leave 3 rows. A list left empty
        // also hides its header, so the section disappears.
        newList.clear();
        List<NewTaskBean.DataBean.NewListBean> new_list = data.getNew_list();
        for (NewTaskBean.DataBean.NewListBean new_list_bean : new_list) {
            if (!new_list_bean.isIs_get()) {
                newList.add(new_list_bean);
            }
        }
        newTaskAdapter.notifyDataSetChanged();
        if (newList != null && newList.size() > 0) {
            tv_new_task.setVisibility(View.VISIBLE);
            rvTask.setVisibility(View.VISIBLE);
        } else {
            tv_new_task.setVisibility(View.GONE);
            rvTask.setVisibility(View.GONE);
        }

        dayList.clear();
        List<NewTaskBean.DataBean.DayListBean> day_list = data.getDay_list();
        for (NewTaskBean.DataBean.DayListBean day_list_bean : day_list) {
            if (!day_list_bean.isIs_get()) {
                dayList.add(day_list_bean);
            }
            // Every daily entry of type 51 starts a video ad load, whether claimed or not. A
            // successful show requests the type 51 reward, and a load error is ignored.
            if (day_list_bean.getType() == 51) {//展示头条视频SDK广告
                videoAdvertisementUtils.loadToutiaoFullScreenVidel(mTTAdNative, "YOUR_AD_CODE_ID", "3011", new IVideoCallback() {
                    @Override
                    public void showSuccess() {
                        mPresenter.getTimeStamp(51);
                    }

                    @Override
                    public void loadError() {

                    }
                });
            }
        }
        todayTaskAdapter.notifyDataSetChanged();
        if (dayList != null && dayList.size() > 0) {
            tvDailyTask.setVisibility(View.VISIBLE);
            rvDailyTask.setVisibility(View.VISIBLE);
        } else {
            tvDailyTask.setVisibility(View.GONE);
            rvDailyTask.setVisibility(View.GONE);
        }

        vipList.clear();
        List<NewTaskBean.DataBean.NewListBean> vip_list = data.getVip_list();
        for (NewTaskBean.DataBean.NewListBean vip_list_bean : vip_list) {
            if (!vip_list_bean.isIs_get()) {
                vipList.add(vip_list_bean);
            }
        }
        vipTaskAdapter.notifyDataSetChanged();
        if (vipList != null && vipList.size() > 0) {
            tvVipTask.setVisibility(View.VISIBLE);
            rvVipTask.setVisibility(View.VISIBLE);
        } else {
            tvVipTask.setVisibility(View.GONE);
            rvVipTask.setVisibility(View.GONE);
        }

        data.getExtract_list();
    }


    /*新手、每日任务奖励回调*/
    @Override
    public void dayRewardSuccess(DayRewardBean.DataBean data, int type) {
        // Stores the new power coin total in the cached login data before refreshing the lists.
        // The dialog is picked by type: 51 and 60 have their own text, while 101, 61 and 62 share
        // one text. Any other type shows no dialog.
        double power_coin = data.getUser_info().getPower_coin();
        UserInfoUtils.getLoginData().setPower_coin(power_coin);
        mPresenter.requestNewTask();

        String add_power_coin = data.getUser_info().getAdd_power_coin();

        if (type == 51) {
            dialog.setDialog(new CommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("common_title", "领取成功");
            bundle.putString("common_content", "观看完整视频成功获得" + add_power_coin + "个动力币奖励");
            bundle.putString("common_button", "确定");
            dialog.setArguments(bundle);
            dialog.showDialog();
        } else if (type == 60) {
            CommonContentDialog commonContentDialog = new CommonContentDialog(mContext);
            dialog.setDialog(commonContentDialog);
            Bundle bundle = new Bundle();
            bundle.putString("title", "成功获取微信运动");
            bundle.putString("content", "奖励你" + add_power_coin + "个动力币，动力币可以报名3000步打卡得红包、用于红包群和我的钱庄获得红包、免费兑换商品等");
            dialog.setArguments(bundle);
            // The type 60 dialog reports its buttons to the host activity, so mContext must
            // implement OnItemClickListener.
            dialog.setOnItemClickListener((OnItemClickListener) mContext);
            dialog.showDialog();
            commonContentDialog.openBanner(mainActivity);
        } else if (type == 101) {
            dialog.setDialog(new CommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("common_title", "领取成功");
            bundle.putString("common_content", "成功获得" + add_power_coin + "个动力币奖励");
            bundle.putString("common_button", "确定");
            dialog.setArguments(bundle);
            dialog.showDialog();
        } else if (type == 61 || type ==62) {
            dialog.setDialog(new CommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("common_title", "领取成功");
            bundle.putString("common_content", "成功获得" + add_power_coin + "个动力币奖励");
            bundle.putString("common_button", "确定");
            dialog.setArguments(bundle);
            dialog.showDialog();

        }
    }

    //同步微信步数第一次跳转
    @Override
    public void unTodaySyncStep() {
        //获取微信步数 携带获取奖励
        if (dayList != null && dayList.size() > 0) {
            // Saves the coin amount of the daily type 60 task under acquire_chat_reward. If
            // several such entries exist, the last one wins.
            for (NewTaskBean.DataBean.DayListBean day_list_bean : dayList) {
                if (day_list_bean.getType() == 60) {
                    SpUtils.saveString("acquire_chat_reward", String.valueOf(day_list_bean.getPower_coin()));
                }
            }
        }

        // Opens the mini program's step-sync page with the saved user id and install channel as
        // query parameters. AppConfig.isRegular picks the release build, and any other value picks
        // the test build.
        String path = "/pages/me/syncStep/syncStep?appUid=" + SpUtils.getString("user_id") + "&channel=" + SystemUtil.getChannel(mContext);
        IWXAPI api = AppConfig.api;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (AppConfig.isRegular)
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        else
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 正式版:0，测试版:1，体验版:2
        api.sendReq(req);

        // Leaves 4 in AppConfig.acquireWechatStep, while unNewSyncStep leaves 3, so the two
        // launches can be told apart afterwards.
        AppConfig.acquireWechatStep = 4;
    }

    /**
     * Does the same launch as unTodaySyncStep, but stores the reward given by the caller and sets
     * the step flag to 3.
     */
    @Override
    public void unNewSyncStep(int reward) {
        SpUtils.saveString("acquire_chat_reward", String.valueOf(reward));

        String path = "/pages/me/syncStep/syncStep?appUid=" + SpUtils.getString("user_id") + "&channel=" + SystemUtil.getChannel(mContext);
        IWXAPI api = AppConfig.api;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (AppConfig.isRegular)
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        else
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 正式版:0，测试版:1，体验版:2
        api.sendReq(req);

        AppConfig.acquireWechatStep = 3;
    }

    /*新手、每日任务奖励回调 失败到此*/
    @Override
    public void dayRewardError(int type) {
        // Only type 61 reacts to a failed reward, by opening MorningActivity. Other failures are
        // ignored.
        if (type == 61) {
            mainActivity.jumpToActivity(MorningActivity.class);
        }
    }

    /*新手、每日任务领取回调*/
    @Override
    public void toGetNewRewardSuccess(int type, int power_coin) {
        // Shows the claim result for a starter task and refreshes the lists. Cases 3 and 4 only
        // refresh, because bingPhoneSuccess and bindInviteSuccess show their own dialog when they
        // request these claims. Types without a case, such as 10, show nothing and do not refresh.
        switch (type) {
            case 1://开启通知成功回调
                CommonContentDialog commonContentDialog = new CommonContentDialog(mContext);
                dialog.setDialog(commonContentDialog);
                Bundle bundle = new Bundle();
                bundle.putString("title", "领取成功");
                bundle.putString("content", "成功获得" + power_coin + "动力币，动力币可以用于幸运转盘、3000步打卡、 红包群、钱庄等功能获得现金红包");
                dialog.setArguments(bundle);
                dialog.showDialog();
                commonContentDialog.openBanner(mainActivity);
                mPresenter.requestNewTask();
                break;
            case 2://第一次提现回调
                //重新获得任务列表
                mPresenter.requestNewTask();
                WithDrawDialog dialog1 = new WithDrawDialog(mContext);
                dialog.setDialog(dialog1);
                Bundle bundle1 = new Bundle();
                // withdraw_type 1 makes the tv_btn branch of OnItemClick refresh the list again
                // when the button is tapped.
                bundle1.putInt("withdraw_type", 1);
                bundle1.putString("title", "成功领取");
                bundle1.putString("content", "成功完成首次提现，获得10个动力币");
                bundle1.putString("button", "确定");
                dialog.setArguments(bundle1);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                dialog1.openBanner(mainActivity);

                break;
            case 3://绑定手机号码回调
            case 4://绑定邀请码回调
                //重新获得任务列表
                mPresenter.requestNewTask();
                break;
            case 5:
            case 6:
                CommonContentDialog commonContentDialog1 = new CommonContentDialog(mContext);
                dialog.setDialog(commonContentDialog1);
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "获得" + power_coin + "个动力币");
                bundle2.putString("content", "动力币用于转盘抽奖、红包群、钱庄、3000步打卡活动等获得现金红包");
                dialog.setArguments(bundle2);
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
                commonContentDialog1.openBanner(mainActivity);
                //重新获得任务列表
                mPresenter.requestNewTask();
                break;
            case 7://绑定微信运动
                CommonContentDialog commonContentDialog2 = new CommonContentDialog(mContext);
                dialog.setDialog(commonContentDialog2);
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "首次成功获取微信运动");
                bundle3.putString("content", "奖励你" + power_coin + "个动力币，动力币可以报名3000步打卡得红包、用于红包群和我的钱庄获得红包、免费兑换商品等");
                dialog.setArguments(bundle3);
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
                commonContentDialog2.openBanner(mainActivity);
                //重新获得任务列表
                mPresenter.requestNewTask();
                break;
            case 8://开启优化成功回调
                GeneralDialog generalDialog = new GeneralDialog(mContext);
                dialog.setDialog(generalDialog);
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 1);
                bundle4.putString("title", "领取成功");
                bundle4.putString("content", "成功获得" + power_coin + "动力币，动力币可以用于幸运转盘、3000步打卡、 红包群、钱庄等功能获得现金红包");
                dialog.setArguments(bundle4);
                dialog.showDialog();
                generalDialog.showNativeBanner(mainActivity);
                //重新获得任务列表
                mPresenter.requestNewTask();
                break;
            case 9:
                CommonContentDialog commonContentDialog3 = new CommonContentDialog(mContext);
                dialog.setDialog(commonContentDialog3);
                Bundle bundle5 = new Bundle();
                bundle5.putString("title", "领取成功");
                bundle5.putString("content", "成功获得" + power_coin + "动力币");
                dialog.setArguments(bundle5);
                dialog.showDialog();
                commonContentDialog3.openBanner(mainActivity);
                //重新获得任务列表
                mPresenter.requestNewTask();
                break;
            default:
                break;
        }

    }

    /*新手任务领取未完成*/
    @Override
    public void toGetNewRewardUnFinished(int type) {
        // Routes an unfinished starter task to where it can be done. Types 3 and 4 open input
        // dialogs whose buttons return to OnItemClick. Type 8 and unknown types do nothing.
        switch (type) {
            case 2://第一次提现回调
                WithDrawDialog dialog1 = new WithDrawDialog(mContext);
                dialog.setDialog(dialog1);
                Bundle bundle1 = new Bundle();
                // withdraw_type 0 means the tv_btn branch of OnItemClick does not refresh for this
                // dialog.
                bundle1.putInt("withdraw_type", 0);
                bundle1.putString("title", "领取失败");
                bundle1.putString("content", "每天最高提现￥200元现金红包，还未有提现记录");
                bundle1.putString("button", "确定");
                dialog.setArguments(bundle1);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                dialog1.openBanner(mainActivity);
                break;
            case 3:
                PhoneVerifyDialog phoneVerifyDialog = new PhoneVerifyDialog(mContext);
                dialog.setDialog(phoneVerifyDialog);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case 4:
                InviteIdDialog inviteIdDialog = new InviteIdDialog(mContext);
                dialog.setDialog(inviteIdDialog);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case 5:
                mainActivity.jumpGroupPage();
                break;
            case 6:
                mainActivity.jumpToActivity(ExercisePosterActivity.class);
                break;
            case 7:
                ToastUtils.show("奖励失败，请重新获取微信运动");
                break;
            case 9:
                mainActivity.jumpToActivity(MorningActivity.class);
                break;
            default:
                break;
        }
    }


    /*手机号码绑定成功回调*/
    @Override
    public void bingPhoneSuccess() {
        // Claims starter type 3 with 0 as the coin count, and the dialog text here is fixed rather
        // than taken from a reply. The dialog reports its buttons to the host activity.
        int type = 3;//绑定手机号码

        mPresenter.toGetNewReward(type, 0);

        CommonContentDialog commonContentDialog1 = new CommonContentDialog(mContext);
        dialog.setDialog(commonContentDialog1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "绑定手机");
        bundle2.putString("content", "成功获得30个动力币奖励,\n动力币可抽奖、打卡报名、兑换红包和商品");
        dialog.setArguments(bundle2);
        dialog.setOnItemClickListener((OnItemClickListener) mContext);
        dialog.showDialog();
        commonContentDialog1.openBanner(mainActivity);

    }


    /*邀请码绑定回调*/
    @Override
    public void bindInviteSuccess() {
        // Claims starter type 4 the same way after an invite code is bound, and shows a fixed-text
        // dialog reported to the host activity.
        int type = 4;//绑定邀请码
        mPresenter.toGetNewReward(type, 0);

        CommonContentDialog commonContentDialog1 = new CommonContentDialog(mContext);
        dialog.setDialog(commonContentDialog1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "绑定成功");
        bundle2.putString("content", "您获得10个动力币奖励,步步挣每天可提现￥200");
        dialog.setArguments(bundle2);
        dialog.setOnItemClickListener((OnItemClickListener) mContext);
        dialog.showDialog();
        commonContentDialog1.openBanner(mainActivity);

    }

    /*获取时间戳回调*/
    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean data, int type) {

        // Signs the time stamp: the MD5 input is the user id, a fixed string, the time stamp and
        // the login access token, in that order. For example, a stamp of 12345 is placed between
        // the fixed string and the token. The type is handed on to dayReward unchanged.
        int times = data.getTimeStamp();

        String token = UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + times + UserInfoUtils.getLoginData().getLogin_access_token();
        String sign = MD5.getMD5(token);
        mPresenter.dayReward(times, sign, type);

    }

     /*生成小程序码*/


    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean data, int share_type, String invite_url, List<String> title_list, List<String> img_list, List<String> desc_list) {
        // share_type 1 loads the code image as a bitmap and shares it with a random title and
        // description, using scene 1. share_type 2 opens the face-to-face screen with the image
        // URL. A random index is (int)(Math.random() * size), so for a size of 3, 0.7 gives 2.1,
        // which becomes index 2.
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = data.getImg_url();


        if (share_type == 1) {

            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            wxShareUtil.shareImageToWx(bitmap, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), 1);
                        }
                    });
        } else if (share_type == 2) {

            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            getActivity().startActivity(intent);
        }

    }

    /*签到回调*/
    @Override
    public void toSignSuccess(SignInBean.DataBean data) {

        // Marks sign-in as done before anything else, so initSignIn stops sending requests, then
        // rebuilds the strip. Day 7 shows the money dialog only when sign_money is nonzero. Any
        // other day shows the coin dialog only when sign_power_coin is nonzero.
        isSignSuccess = true;

        SignInBean.DataBean.SignInfoBean sign_info = data.getSign_info();
        int day_num = sign_info.getDay_num();
        int sign_power_coin = sign_info.getSign_power_coin();
        double sign_money = sign_info.getSign_money();
        List<Integer> power_coin_list = sign_info.getPower_coin_list();
        sign_info.getPower_coin();
        sign_info.getMoney();


        updateSignInInfo(day_num, power_coin_list);

        if (day_num == 7) {
            // 签到到第7天时替换领钱弹窗
            if (sign_money != 0) {
                SignInMoneyDialog signInMoneyDialog = new SignInMoneyDialog(mContext, R.style.custom_dialog, new SignInMoneyDialog.OnCloseListener() {
                    @Override
                    public void onCloseListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new SignInMoneyDialog.OnInviteFriendListener() {
                    @Override
                    public void onInviteFriendListener(Dialog dialog) {
                        InviteFriendDialog inviteFriendDialog = new InviteFriendDialog(mContext);
                        // MyFragment.this is needed because the callback's dialog parameter hides
                        // the field. The money dialog is dismissed only after the invite dialog is
                        // shown.
                        MyFragment.this.dialog.setDialog(inviteFriendDialog);
                        MyFragment.this.dialog.setOnItemClickListener(MyFragment.this);
                        MyFragment.this.dialog.showDialog();
                        dialog.dismiss();
                    }
                });
                signInMoneyDialog.show();
                signInMoneyDialog.setContent(data);
            }
        } else {
            if (sign_power_coin != 0) {
                SignInPowerCoinDialog signInPowerCoinDialog = new SignInPowerCoinDialog(mContext, R.style.custom_dialog, new SignInPowerCoinDialog.OnCloseListener() {
                    @Override
                    public void onCloseListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new SignInPowerCoinDialog.OnUpgradeVipListener() {
                    @Override
                    public void onUpgradeVipListener(Dialog dialog) {
                        mainActivity.jumpToActivity(VipPrivilegeActivity.class);
                    }
                });
                signInPowerCoinDialog.show();
                signInPowerCoinDialog.setContent(sign_info);
                signInPowerCoinDialog.openBanner(mainActivity);
            }

        }


    }

    /*更新签到成功UI*/
    private void updateSignInInfo(int day_num, List<Integer> power_coin_list) {
        //再次初始化 为了恢复
        llSigninInfo.removeAllViews();

        // The strip is rebuilt from scratch: rl1 at index 0 and iv7 at index 1, then days 2 to 6
        // are each inserted at index i-1, just before iv7. For example, i=2 gives [rl1, d2, iv7],
        // and i=3 gives [rl1, d2, d3, iv7]. power_coin_list must hold at least 6 entries.
        llSigninInfo.addView(rl1);
        llSigninInfo.addView(iv7);
        // Day 1 is always drawn as done, whatever the value of day_num.
        tv1.setText(String.valueOf(power_coin_list.get(0)));
        tv1.setTextColor(getResources().getColor(R.color.white));
        rl1.setBackground(getResources().getDrawable(R.drawable.shape_item_sign_red));
        iv1.setImageResource(R.mipmap.gou);

        for (int i = 2; i <= 6; i++) {
            // Days up to day_num are red with a check mark, and later days are gray with a coin.
            // For example, day_num 3 marks days 2 and 3 as done and leaves days 4 to 6 gray.
            if (day_num >= i) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_signin_info, null, false);
                llSigninInfo.addView(view, i - 1);
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                tv.setText(String.valueOf(power_coin_list.get(i - 1)));
                tv.setTextColor(getResources().getColor(R.color.white));
                rl.setBackground(getResources().getDrawable(R.drawable.shape_item_sign_red));
                iv.setImageResource(R.mipmap.gou);

            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_signin_info, null, false);
                llSigninInfo.addView(view, i - 1);
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                tv.setText(String.valueOf(power_coin_list.get(i - 1)));
                tv.setTextColor(getResources().getColor(R.color.black));
                rl.setBackground(getResources().getDrawable(R.drawable.shape_item_signin_gray));
                iv.setImageResource(R.mipmap.coin);

            }
        }
    }


    /**
     * For most rows, a logged-in user opens the screen. Otherwise a saved user_id triggers a new
     * login, and with no saved id WeChat login starts. The rule, load-more and bank rows skip the
     * login check.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_vip_privilege:
                if (UserInfoUtils.isLogin()) {
                    mainActivity.jumpToActivity(VipPrivilegeActivity.class);
                } else {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                        return;
                    }

                    if (UserInfoUtils.hasUserId()) {

                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }

                }
                break;
            case R.id.ll_reward_record:
                if (UserInfoUtils.isLogin()) {
                    mainActivity.jumpToActivity(RewardRecordActivity.class);
                } else {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                        return;
                    }

                    if (UserInfoUtils.hasUserId()) {

                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }

                }
                break;
            case R.id.ll_take_redpackage:
                if (UserInfoUtils.isLogin()) {
                    mainActivity.jumpToActivity(LuckyWheelActivity.class);
                } else {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                        return;
                    }

                    if (UserInfoUtils.hasUserId()) {

                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }

                }
                break;
            case R.id.ll_product_order:
                if (UserInfoUtils.isLogin()) {
                    mainActivity.jumpToActivity(GoodsOrderActivity.class);
                } else {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                        return;
                    }

                    if (UserInfoUtils.hasUserId()) {
                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }

                }
                break;

            case R.id.ll_feedback:
                if (UserInfoUtils.isLogin()) {
                    mainActivity.jumpToActivity(FeedbackActivity.class);
                } else {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                        return;
                    }

                    if (UserInfoUtils.hasUserId()) {

                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }

                }
                break;
            case R.id.ll_rule:

                Bundle bundle = new Bundle();
                bundle.putString("url", Urls.RULE_TYPE1);
                mainActivity.jumpToActivity(WebPageActivity.class, bundle);
                break;
            // Apprentice users go to ApprenticeActivity. Everyone else gets the invite dialog,
            // whose iv_invite buttons come back to OnItemClick.
            case R.id.ll_invite_friend:
                if (UserInfoUtils.isLogin()) {

                    if (UserInfoUtils.getLoginData() != null && UserInfoUtils.getLoginData().isIs_show_pupil()) {
                        mainActivity.jumpToActivity(ApprenticeActivity.class);
                    } else {
                        dialog.setDialog(new InviteFriendDialog(mContext));
                        dialog.setOnItemClickListener(MyFragment.this);
                        dialog.showDialog();
                    }


                } else {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                        return;
                    }
                    if (UserInfoUtils.hasUserId()) {

                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }
                }
                break;
            case R.id.ll_morning:
                if (UserInfoUtils.isLogin()) {
                    mainActivity.jumpToActivity(MorningActivity.class);
                } else {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                        return;
                    }

                    if (UserInfoUtils.hasUserId()) {

                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }

                }
                break;
            // One-way toggle: the extra row ll_3 is shown and the button is hidden, and nothing
            // here hides the row again.
            case R.id.tv_load_more:
                tv_load_more.setVisibility(View.GONE);
                ll_3.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_mybanks:
                mainActivity.jumpToActivity(MyBanksActivity.class);
                break;
        }
    }

    /**
     * Handles button taps from dialogs that were given this fragment as listener, keyed by view id
     * and then by bundle values. Missing int keys read as 0, so a tv_btn bundle with neither key
     * does nothing.
     */
    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        switch (view.getId()) {
            // tv_btn is shared by WithDrawDialog and CommonUseDialog. withdraw_type 1 refreshes
            // the lists, and type 2 reopens the saved link if one exists.
            case R.id.tv_btn://提现 | 加速跳转
                int withdraw_type = bundle.getInt("withdraw_type", 0);
                if (withdraw_type == 1) {//首次提现提示弹窗回调
                    //重新获得任务列表
                    mPresenter.requestNewTask();
                }
                int type = bundle.getInt("type", 0);
                if (type == 2) {//加速弹窗回调
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        jumpAlipay(jump_type, jumpUrl);
                    }
                }

                break;
            case R.id.tv_general_btn1://同步微信步数 | 开启优化
                int type1 = bundle.getInt("type");
                if (type1 == 2) {//开启优化
                    // Ignoring battery optimizations is requested only from Android M onward. On
                    // older versions the button does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        WhiteListUtils.requestIgnoreBatteryOptimizations();
                    }
                }
                break;
            case R.id.btn_phone_verify://绑定手机号码
                String phone_num = bundle.getString("phone_num");
                String phone_verify = bundle.getString("phone_verify");
                mPresenter.bindPhone(phone_num, phone_verify);
                break;
            case R.id.btn_invite_confirm://绑定邀请码
                String invite_id = bundle.getString("invite_id");
                mPresenter.bindInvite(invite_id);//绑定邀请码
                break;
            case R.id.tv_phone_acqurie_verify://获取验证码
                String phone_num2 = bundle.getString("phone_num");
                mPresenter.getCode(phone_num2);
                break;
            // The permissions are requested again, but the result is not used here, so the type 1
            // reward is claimed only when the user taps the task again.
            case R.id.tv_granted://跳转授予定位权限
                mainActivity.rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {

                        });
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // Share text and images come from share_info in the cached login data. Cases 1 and
                // 2 share the link to a WeChat chat, case 3 uses scene 1, and cases 4 and 5 first
                // ask for a code image, which returns in makeAqrcode with share type 1 or 2.
                LoginBean.DataBean.ShareInfoBean share_info = UserInfoUtils.getLoginData().getShare_info();
                String invite_url = share_info.getJump_url();
                List<String> title_list = share_info.getTitle_list();
                List<String> img_list = share_info.getImg_list();
                List<String> desc_list = share_info.getDesc_list();

                int share_type = bundle.getInt("share_type");

                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                switch (share_type) {
                    //微信好友
                    case 1:
                        wxShareUtil.shareUrlToWx(invite_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), SendMessageToWX.Req.WXSceneSession);
                        break;
                    case 2:
                        wxShareUtil.shareUrlToWx(invite_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), SendMessageToWX.Req.WXSceneSession);
                        break;
                    case 3:
                        wxShareUtil.shareUrlToWx(invite_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), 1);
                        break;
                    //朋友圈分享
                    case 4:
                        mPresenter.makeAqrcode(1, invite_url, title_list, img_list, desc_list);
                        break;
                    //面对面邀请
                    case 5:
                        mPresenter.makeAqrcode(2, invite_url, title_list, img_list, desc_list);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }

    }


    /**
     * Cancelling the timer stops its thread, so a pending task cannot change jump_count_down after
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
