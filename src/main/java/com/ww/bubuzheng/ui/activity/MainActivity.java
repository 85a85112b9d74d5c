/*
 * Runs the four-tab main screen and coordinates the work around it. It builds the tabs from
 * MainTabs, sends push-notification clicks and showPage intents to a tab or an activity, and
 * answers presenter callbacks for login, user info, rewards, payment and QR codes by caching the
 * login data in UserInfoUtils, refreshing the visible fragment and showing prompt dialogs. Every
 * dialog goes through the one CreateDialog instance and reports clicks to OnItemClick, which may
 * call the presenter again. EventBus delivers WeChat login, pay and mini-program results on the
 * main thread between onCreate and onDestroy. isJumpMarket follows a trip to the app market across
 * onStop and onStart so the comment reward is claimed on return.
 */
package com.ww.bubuzheng.ui.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.CommentRewardBean;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MainTabs;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewUserRedBean;
import com.ww.bubuzheng.bean.OpenWeekRedBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatLoginEvent;
import com.ww.bubuzheng.event.WeChatMiniProgramEvent;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.MainPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.fragment.clockin.ClockInFragment;
import com.ww.bubuzheng.ui.fragment.group.RedPackageGroupFragment;
import com.ww.bubuzheng.ui.fragment.home.HomeFragment;
import com.ww.bubuzheng.ui.fragment.my.MyFragment;
import com.ww.bubuzheng.ui.widget.CommonNoButtonDialog;
import com.ww.bubuzheng.ui.widget.MyFragmentTabHost;
import com.ww.bubuzheng.ui.widget.OpenAppRewardDialog;
import com.ww.bubuzheng.ui.widget.RateUsDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.clockdialog.UnClockDialog;
import com.ww.bubuzheng.ui.widget.commondialog.AppUpdateDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonContentDialog;
import com.ww.bubuzheng.ui.widget.commondialog.EarlyDialog;
import com.ww.bubuzheng.ui.widget.commondialog.ExitAppDialog;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.VipPrivilegeDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.ui.widget.groupdialog.ToGroupDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.FreePowerCoinDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.NewUserRedPackageDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.NewUserRedSuccessDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.RedPackageShareDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.StartUpMoneyDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.ToBanksDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.WeekRedDialog;
import com.ww.bubuzheng.utils.AppManager;
import com.ww.bubuzheng.utils.BadgeUtil;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.RateUsUtils;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 步步挣主界面
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView,  OnItemClickListener {

    /**
     * Bound by ButterKnife from activity_main. initTab sets the tab host up so that it swaps the
     * tab fragments into flContent.
     */
    @BindView(R.id.fragment_tabhost)
    MyFragmentTabHost fragmentTabhost;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Full-screen guidance overlay. Each tap shows the next image from guidence, and the tap after
     * the last image hides it.
     */
    @BindView(R.id.iv_guidance)
    ImageView iv_guidance;

    /**
     * Touch-down point saved by dispatchTouchEvent. Each move is compared with it to find the
     * direction of a vertical swipe.
     */
    private int mStartX;
    private int mStartY;

    /**
     * Shared dialog host, created in initData. Each setDialog call swaps in new content, so every
     * dialog in this class goes through this object, and none can be shown before initData runs.
     */
    private CreateDialog dialog;

    /**
     * Created in initData and bound to this activity for runtime permission requests.
     */
    public RxPermissions rxPermissions;
    /**
     * Red-dot views taken from the indicators of tab index 3 (myTabRedDot) and index 2
     * (groupTabRedDot) in initTab. They stay null until then, which is why every use checks for
     * null.
     */
    private TextView myTabRedDot;
    private TextView groupTabRedDot;

    /**
     * Index of the next guidance image. It only ever grows, so once it equals guidence.length
     * every later call hides the overlay.
     */
    private int currentGuidenceIndex;

    private int[] guidence = new int[]{
            R.mipmap.guidance1,
            R.mipmap.guidance2,
    };
    /**
     * Market-review state. It is 0 when idle and 1 after the rate dialog sends the user to the
     * market. onStop turns 1 into 2, and onStart with 2 requests the comment reward and resets to
     * 0. Example: click gives 1, the app goes to the background and onStop gives 2, the user
     * returns and onStart calls getTimeStamp(0).
     */
    private int isJumpMarket = 0;
    /**
     * Reused holder for the update notes split out of version_info. It is only ever created as an
     * ArrayList, which makes the cast in showHomeDialog valid.
     */
    private List<String> desc_list;
    private double vip_red_money;//开通VIP红包金额
    /**
     * New-user red packet amount, saved by showHomeDialog and displayed later by
     * newUserRedSuccess. It keeps whatever the last home-dialog pass stored.
     */
    private double red_money;
    /**
     * Step count from the good-comment tip, refreshed on every showHomeDialog pass.
     * commentRewardSuccess shows it, or 2000 when it is 0.
     */
    private int step_num;
    /**
     * Kept so that onDestroy can remove the same receiver instance from MobPush.
     */
    private MobPushReceiver mobPushReceiver;
    private final String TAG = "MainActivity";

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);
        // The EventBus registration made just above lasts until onDestroy. The three @Subscribe
        // methods receive events only while it is in place.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTab runs first so that the tabs and the red-dot views exist before data loading,
        // listeners and push handling use them.
        initTab();
        initData();
        //审核版本不弹通知
        if (!AppConfig.isAndroidReview) {
            setNotification();
        }
        initListener();
        // The push receiver is added last, after the tabs it may switch between are ready.
        handleOpenClick();

    }

    /**
     * Adds a MobPush receiver in which only the opened-notification callback does any work; the
     * other callbacks are empty.
     */
    private void handleOpenClick() {
        mobPushReceiver = new MobPushReceiver() {
            @Override
            public void onNotifyMessageOpenedReceive(Context context,
                                                     MobPushNotifyMessage mobPushNotifyMessage) {
                // The push extras carry jump_type, plus goods_id for types 6 and 7. They are
                // copied into a fresh Intent so the same handlePushJump path used by onNewIntent
                // handles them.
                HashMap<String, String> map = mobPushNotifyMessage.getExtrasMap();
                String jump_type = map.get("jump_type");
                Intent intent = new Intent();
                intent.putExtra("jump_type", jump_type);
                // Only types 6 and 7 carry a goods id. These match the money-goods and goods
                // detail pages opened in handlePushJump.
                if ("6".equals(jump_type) || "7".equals(jump_type)) {
                    intent.putExtra("goods_id", map.get("goods_id"));
                }
                // Three cases. If the user is logged in, the jump happens now. If only a stored
                // user id exists, the app logs in with that id and passes the intent along, so
                // onWXLoginSuccess replays the jump afterwards. If neither exists, WeChat
                // authorization starts and the push intent is not kept.
                if (UserInfoUtils.isLogin()) {
                    handlePushJump(intent);
                } else {
                    if (UserInfoUtils.hasUserId()) {
                        String user_id = SpUtils.getString("user_id");
                        // An empty WeChat code together with the stored user id asks the presenter
                        // to log in by id. The intent travels through the presenter and back to
                        // onWXLoginSuccess.
                        onJiGuangLogin("", user_id, intent);
                    } else {
                        WXLogin();
                    }
                }
            }
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
            }

            @Override
            public void onTagsCallback(Context context, String[] strings, int i, int i1) {
            }

            @Override
            public void onAliasCallback(Context context, String s, int i, int i1) {
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
            }

        };
        // onDestroy removes this receiver again using the saved field.
        MobPush.addPushReceiver(mobPushReceiver); //注册mobPushReceiver

    }

    /**
     * Creates the permission helper and the shared dialog host before anything else can show a
     * dialog.
     */
    private void initData() {
        rxPermissions = new RxPermissions(this);
        dialog = new CreateDialog(this);
        // The home fragment is looked up by its MainTabs tag. It only loads its data here if it is
        // already attached.
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");

        if (homeFragment != null) {
            homeFragment.initHomeData();
        }
    }

    /**
     * 清除角标
     */
    private void clearAppBadge() {
        // A badge count of 0 clears the launcher icon badge. onStart calls this, so the badge is
        // cleared every time the screen becomes visible.
        BadgeUtil.showBadge(this, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        clearAppBadge();
        // State 2 means the user has come back from the market after onStop. Jump type 0 tells
        // getTimeStampSuccess to claim the comment reward. The state is reset either way, so a
        // later start does not claim the reward again.
        if (isJumpMarket == 2) {
            //先获取时间戳接口
            mPresenter.getTimeStamp(0);
        }
        isJumpMarket = 0;
    }

    /**
     * 常驻通知栏
     */
    private void setNotification() {
        // Posts an ongoing notification with id 1 that reopens MainActivity. On API 26 and later,
        // channel app1 must exist before anything is posted to it, so it is created first.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel("app1", "app1", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(mChannel);
        }
        // The content intent targets this activity with no extras, so tapping the notification
        // only brings the main screen forward.
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "app1")
                .setContentTitle("步步挣")
                .setContentText("点击领取新红包")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false);
        // The notification_message layout becomes the content view through setContent, and the
        // logo is placed in its iv view.
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_message);
        views.setImageViewResource(R.id.iv, R.mipmap.logo);
        views.setImageViewBitmap(R.id.iv, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        builder.setContent(views);
        Notification notification = builder.build();
        // Assigning the field directly sets FLAG_ONGOING_EVENT, which stops the user swiping the
        // notification away. It also replaces any flags the builder had set.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Reusing id 1 replaces an earlier copy of this notification instead of adding a second
        // one.
        manager.notify(1, notification);
    }

    @Override
    public void onStop() {
        // Only a stop that follows the market click (state 1) moves to 2. Any other stop clears
        // the state, so the reward needs a click followed by leaving the app.
        if (isJumpMarket == 1) {
            //跳转到市场去评论 1） 上一次跳转到市场评论 2）接口再调一次
            isJumpMarket = 2;
        } else {
            isJumpMarket = 0;
        }
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an intent reaches this existing instance, a showPage extra picks a tab by name:
        // home, clockin, my or group. Other values are ignored. The iv_to_group click in
        // OnItemClick uses this with showPage set to group.
        super.onNewIntent(intent);
            if (intent.getStringExtra("showPage") != null) {
                String showPage = intent.getStringExtra("showPage");
                if (showPage.equals("home")) {
                    jumpHomePage();
                } else if (showPage.equals("clockin")) {
                    jumpClockIn();
                } else if (showPage.equals("my")) {
                    jumpMyPage();
                } else if (showPage.equals("group")) {
                    jumpGroupPage();
                }
            }
        // Runs even when showPage matched, so a single intent can switch tab and then open a page.
        handlePushJump(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume while logged in fetches user info again. getUserInfoSuccess then updates
        // the red dots and the visible fragment.
        if (UserInfoUtils.isLogin()) {
            mPresenter.getUserInfo();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in onCreate. The push receiver is removed only if
        // handleOpenClick created it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mobPushReceiver != null) {
            MobPush.removePushReceiver(mobPushReceiver);
        }
    }

    /**
     * 根据点击的通知栏，跳转到相应的页面
     */
    private void handlePushJump(Intent intent) {
        // Nothing happens unless jump_type is present. A value that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        if (intent != null && intent.getStringExtra("jump_type") != null) {
            Log.i("MobPushLog", "MainActivity:handlePushJump:jump_type" + intent.getStringExtra("jump_type"));
            int jump_type = Integer.parseInt(intent.getStringExtra("jump_type"));
            // The launch intent goes with each start login (HomeFragment.initHomeData): its push
            // is acted on once.
            intent.removeExtra("jump_type");
            // 1, 3, 4 and 15 switch tabs without needing a login. 2, 5, 14, 6, 7 and 8 to 12 open
            // activities only when logged in and are dropped otherwise. 13 opens VIP privileges,
            // or starts WeChat login if logged out. Unknown numbers do nothing. Example: jump_type
            // "7" with goods_id "88" opens GoodsDetailActivity with goods_id 88 in its Bundle.
            switch (jump_type) {
                case 1:
                    jumpHomePage();
                    break;
                case 2:
                    if (UserInfoUtils.isLogin()) {
                        // A logged-out user gets no page here. The jump_type extra has already
                        // been removed, so the push is not retried.
                        jumpToActivity(ExercisePosterActivity.class);
                    }
                    break;
                case 3:
                    jumpClockIn();
                    break;
                case 4:
                    jumpMyPage();
                    break;
                case 5:
                case 14:
                    if (UserInfoUtils.isLogin()) {
                        jumpToActivity(GoodsOrderActivity.class);
                    }
                    break;
                case 6:
                    // The goods id is read before the login check. getStringExtra gives null when
                    // the sender left it out, and that null is passed on unchanged.
                    String moneyGoodsId = intent.getStringExtra("goods_id");
                    if (UserInfoUtils.isLogin()) {
                        Bundle moneyBundle = new Bundle();
                        moneyBundle.putString("goods_id", moneyGoodsId);
                        jumpToActivity(GoodsMoneyDetailActivity.class, moneyBundle);
                    }
                    break;
                case 7:
                    String goods_id = intent.getStringExtra("goods_id");
                    if (UserInfoUtils.isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", goods_id);
                        jumpToActivity(GoodsDetailActivity.class, bundle);
                    }
                    break;
                case 8:
                    if (UserInfoUtils.isLogin()) {
                        jumpToActivity(ExchangeActivity.class);
                    }
                    break;
                case 9:
                    if (UserInfoUtils.isLogin()) {
                        jumpToActivity(SignInActivity.class);
                    }
                    break;
                case 10:
                    if (UserInfoUtils.isLogin()) {
                        jumpToActivity(LuckyWheelActivity.class);
                    }
                    break;
                case 11:
                    if (UserInfoUtils.isLogin()) {
                        jumpToActivity(ChallengeCompetitionActivity.class);
                    }
                    break;
                case 12:
                    if (UserInfoUtils.isLogin()) {
                        jumpToActivity(RewardRecordActivity.class);
                    }
                    break;
                case 13:
                    if (UserInfoUtils.isLogin()) {
                        jumpToActivity(VipPrivilegeActivity.class);
                    } else {
                        // Unlike the other login-gated cases, this one starts WeChat
                        // authorization. The push itself is not replayed after that login.
                        WXLogin();
                    }
                    break;
                case 15:
                    jumpGroupPage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds one tab per MainTabs constant, in declaration order. The jump methods, the red-dot
     * capture and the current-tab checks all assume home is index 0, ORDER is 1, GROUP is 2 and MY
     * is 3, so reordering MainTabs shifts all of them.
     */
    private void initTab() {
        // setup must run before addTab. Tab fragments are placed inside the fl_content container.
        fragmentTabhost.setup(this, getSupportFragmentManager(), R.id.fl_content);

        MainTabs[] tabs = MainTabs.values();
        for (int i = 0; i < tabs.length; i++) {
            // 实例化选项卡
            TabHost.TabSpec tabSpec = fragmentTabhost.newTabSpec(tabs[i].mTag);
            // Each tab gets a fresh tab_indicator view with no parent, carrying that tab's title
            // and icon.
            View indicator = View.inflate(this.getBaseContext(), R.layout.tab_indicator, null);
            TextView title = (TextView) indicator.findViewById(R.id.tab_title);
            ImageView iv_icon = (ImageView) indicator.findViewById(R.id.iv_icon);
            title.setText(tabs[i].mTitle);
            iv_icon.setImageResource(tabs[i].mImg);

            // The indicators at index 2 and index 3 expose their red dots under different ids,
            // tv_tab_red_dot and tv_red_dot.
            if (i == 2) {
                groupTabRedDot = indicator.findViewById(R.id.tv_tab_red_dot);
            }
            if (i == 3) {
                myTabRedDot = indicator.findViewById(R.id.tv_red_dot);
            }
            tabSpec.setIndicator(indicator);
            Class<?> fragmentClass = tabs[i].mFragmentClass;
            Bundle args = tabs[i].mBundle;
            // 添加选项卡
            fragmentTabhost.addTab(tabSpec, fragmentClass, args);
        }
        // Removes the divider drawn between tab indicators.
        fragmentTabhost.getTabWidget().setDividerDrawable(null);
    }

    /**
     * 跳转到首页
     */
    public void jumpHomePage() {
        // fragmentTabhost stays null until views are bound, and the jump is skipped in that case.
        // Index 0 is the home tab.
        if (fragmentTabhost != null) {
            fragmentTabhost.setCurrentTab(0);
        }
    }

    /**
     * 跳转到打卡
     */
    public void jumpClockIn() {
        if (fragmentTabhost != null) {
            // Index 1 is the tab tagged ORDER, which holds the clock-in fragment.
            fragmentTabhost.setCurrentTab(1);
        }
    }

    /**
     * 跳转到群
     */
    public void jumpGroupPage() {
        if (fragmentTabhost != null) {
            // Index 2 is the tab tagged GROUP.
            fragmentTabhost.setCurrentTab(2);
        }
    }


    /**
     * 跳转到我的
     */
    public void jumpMyPage() {
        if (fragmentTabhost != null) {
            // Index 3 is the tab tagged MY.
            fragmentTabhost.setCurrentTab(3);
        }
    }

    private void initListener() {
        // On every tab change, a logged-in user's info is fetched again. For ORDER, GROUP and MY
        // this happens only when their fragment already exists under its tag. HOME also shows the
        // home dialogs, and MY refreshes sign-in even when logged out.
        fragmentTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                switch (tabId) {
                    case "HOME":
                        if (UserInfoUtils.isLogin()) {
                            // showHomeDialog checks for tab 0 itself. When this listener runs, the
                            // tab host already reports the new tab as current.
                            showHomeDialog();
                            mPresenter.getUserInfo();
                        }
                        break;
                    case "ORDER":
                        ClockInFragment clockInFragment = (ClockInFragment) getSupportFragmentManager().findFragmentByTag("ORDER");
                        if (clockInFragment != null) {
                            if (UserInfoUtils.isLogin()) {
                                mPresenter.getUserInfo();
                            }
                        }
                        break;
                    case "GROUP":
                        RedPackageGroupFragment redPackageGroupFragment = (RedPackageGroupFragment) getSupportFragmentManager().findFragmentByTag("GROUP");
                        if (redPackageGroupFragment != null) {
                            if (UserInfoUtils.isLogin()) {
                                mPresenter.getUserInfo();
                            }
                        }
                        break;
                    case "MY":
                        MyFragment myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("MY");
                        if (myFragment != null) {
                            // Called before the login check, so the sign-in view refreshes
                            // whatever the login state.
                            myFragment.initSignIn();
                            //切换Tab时刷新用户信息
                            if (UserInfoUtils.isLogin()) {
                                mPresenter.getUserInfo();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Each tap on the overlay moves to the next image; setGuidence also handles hiding it.
        iv_guidance.setOnClickListener(v -> {
            setGuidence();
        });
    }

    /***
     * 显示下一张引导图，全部显示完后隐藏
     */
    private void setGuidence() {
        // Example with two images: the first call shows guidance1 and sets the index to 1, the
        // second shows guidance2 and sets it to 2, and the third hides the overlay. The index is
        // never reset.
        if (guidence.length == currentGuidenceIndex) {
            iv_guidance.setVisibility(View.GONE);
        } else {
            iv_guidance.setImageResource(guidence[currentGuidenceIndex]);
            currentGuidenceIndex++;
        }
    }

    /**
     * 显示群Tab新消息红点
     */
    public void showGroupNewMsg(int new_msg_num) {
        // The count is shown as text. judgeIsShowNewMsgDot calls this only when the count is above
        // 0.
        if (groupTabRedDot != null) {
            groupTabRedDot.setVisibility(View.VISIBLE);
            groupTabRedDot.setText(new_msg_num + "");
        }
    }

    /**
     * 隐藏群Tab新消息红点
     */
    public void hideGroupNewMsg() {
        if (groupTabRedDot != null) {
            groupTabRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * 显示首页弹窗
     */
    private void showHomeDialog() {
        // Works from the cached login data and only while the home tab is current. It shows each
        // prompt whose server flag is set, in this order: new-user or week red packet, VIP,
        // startup, bank, morning, update, not clocked in, group, free coin, rating, open reward.
        // All of them go through the shared dialog host.
        if (UserInfoUtils.isLogin()) {
            // Precondition: the login data and every nested info bean read below are present. None
            // of them is checked for null.
            LoginBean.DataBean data = UserInfoUtils.getLoginData();
            if (fragmentTabhost.getCurrentTab() == 0) {
                LoginBean.DataBean.NewRedInfoBean new_red_info = data.getNew_red_info();
                boolean newRed = new_red_info.isIs_tip();
                // Stored whatever the flag says, so newUserRedSuccess always has the latest amount
                // to display.
                red_money = new_red_info.getRed_money();
                if (newRed) {
                    // type 1 in the bundle makes the iv_xianjin_redpackage click open the new-user
                    // packet. The week packet below uses the same dialog class with type 2.
                    dialog.setDialog(new NewUserRedPackageDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                } else {
                    if (newRed) {
                        mPresenter.newUserRed();
                    }
                }

                LoginBean.DataBean.WeekRedBean week_red = data.getWeek_red();
                //周红包弹窗：1 开红包弹窗，2 周红包详情弹窗
                int tip = week_red.getTip_status();
                if (tip == 1) {
                    dialog.setDialog(new NewUserRedPackageDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                } else if (tip == 2) {
                    // Status 0 fills the share fields from invite_share_info and status 1 from
                    // show_share_info. Any other status leaves the share fields out.
                    // openWeekRedSuccess builds the same bundle from its own response.
                    dialog.setDialog(new WeekRedDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", week_red.getInfo().getStatus());
                    bundle.putDouble("red_money", data.getWeek_red().getInfo().getRed_money());
                    bundle.putInt("user_num", data.getWeek_red().getInfo().getUser_num());
                    bundle.putInt("count_down_times", data.getWeek_red().getInfo().getCount_down_times());
                    if (week_red.getInfo().getStatus() == 0) {
                        bundle.putString("share_title", week_red.getInvite_share_info().getTitle());
                        bundle.putString("share_img_url", week_red.getInvite_share_info().getImg_url());
                        bundle.putString("share_jump_url", week_red.getInvite_share_info().getJump_url());
                        bundle.putString("desc", week_red.getInvite_share_info().getDesc());
                    } else if (week_red.getInfo().getStatus() == 1) {
                        bundle.putString("share_title", week_red.getShow_share_info().getTitle());
                        bundle.putString("share_img_url", week_red.getShow_share_info().getImg_url());
                        bundle.putString("share_jump_url", week_red.getShow_share_info().getJump_url());
                        bundle.putString("desc", week_red.getShow_share_info().getDesc());
                    }
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                //VIP弹窗
                LoginBean.DataBean.VipInfoBean vipInfoBean = data.getVip_info();
                boolean isTipVip = vipInfoBean.isIs_tip();
                if (isTipVip) {
                    // The button title and money go into AppConfig statics rather than the bundle.
                    // Only expiry_date and coupon_money travel in the bundle.
                    AppConfig.vip_button_title = vipInfoBean.getTitle();
                    AppConfig.vip_button_money = vipInfoBean.getMoney();

                    dialog.setDialog(new VipPrivilegeDialog(mContext));
                    dialog.setOnItemClickListener(this);
                    Bundle bundle = new Bundle();
                    bundle.putInt("expiry_date", vipInfoBean.getExpiry_date());
                    bundle.putDouble("coupon_money", vipInfoBean.getCoupon_money());
                    dialog.setArguments(bundle);
                    dialog.showDialog();
                }
                //启动赚钱
                boolean is_tip_bank_startup = data.isIs_tip_bank_startup();
                // Shows the startup dialog without arguments. Its iv_start_up click opens
                // MyBanksActivity.
                if (is_tip_bank_startup) {
                    dialog.setDialog(new StartUpMoneyDialog(this));
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }
                //钱庄提示
                LoginBean.DataBean.BankInfoBean bank_info = data.getBank_info();
                boolean is_tip = bank_info.isIs_tip();
                // key_num is passed on for the bank dialog. Its btn_to_banks click opens
                // MyBanksActivity as well.
                if (is_tip) {
                    dialog.setDialog(new ToBanksDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_num", bank_info.getKey_num());
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                //早起推送弹窗
                LoginBean.DataBean.MorningInfoBean morning_info = data.getMorning_info();
                boolean isTip = morning_info.isIs_tip();
                if (isTip) {
                    String title = morning_info.getTitle();
                    String reward_content = morning_info.getReward_content();
                    String vip_content = morning_info.getVip_content();
                    dialog.setDialog(new EarlyDialog(mContext));
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("reward_content", reward_content);
                    bundle.putString("vip_content", vip_content);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                //APP版本更新
                LoginBean.DataBean.VersionInfoBean version_info = UserInfoUtils.getLoginData().getVersion_info();
                boolean isTipUpdate = version_info.isIs_tip();
                if (isTipUpdate) {
                    // The list is cleared before it is refilled, so repeated passes do not pile up
                    // notes.
                    if (desc_list == null) {
                        desc_list = new ArrayList<>();
                    }
                    desc_list.clear();
                    String desc = version_info.getDesc_list();
                    // The pattern matches a literal backslash followed by n in the text, not a
                    // real newline. Example: the text Fix A\nFix B, with those two characters
                    // between the parts, gives the two entries Fix A and Fix B. Text without that
                    // pair stays a single entry.
                    String[] split = desc.split("\\\\n");
                    for (String s : split) {
                        desc_list.add(s);
                    }
                    Bundle bundle = new Bundle();
                    dialog.setDialog(new AppUpdateDialog(this));
                    bundle.putInt("tip_type", version_info.getTip_type());
                    // The cast is valid because desc_list is only ever created as an ArrayList
                    // just above.
                    bundle.putStringArrayList("desc_list", (ArrayList<String>) desc_list);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                ///未打卡提示
                LoginBean.DataBean.ClockTipInfoBean clock_tip_info = UserInfoUtils.getLoginData().getClock_tip_info();
                boolean is_show_clock = clock_tip_info.isIs_tip();
                // The not-clocked-in dialog gets the title, the synced steps and the remaining
                // difference from clock_tip_info.
                if (is_show_clock) {
                    dialog.setDialog(new UnClockDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putString("title", clock_tip_info.getTitle());
                    bundle.putInt("sync_num", clock_tip_info.getSync_numX());
                    bundle.putInt("diff_num", clock_tip_info.getDiff_num());
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                //没有加入小组提示
                boolean isTipNotAdd = UserInfoUtils.getLoginData().getGroup_info().isIs_tip_not_add();
                // Asks the user to join a group. The dialog's iv_to_group click comes back to
                // OnItemClick.
                if (isTipNotAdd) {
                    dialog.setDialog(new ToGroupDialog(this));
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }


                //免费动力币
                boolean isFreeTip = UserInfoUtils.getLoginData().isIs_tip_free_powercoin();
                if (isFreeTip) {
                    dialog.setDialog(new FreePowerCoinDialog(this));
                    // The countdown is passed as an int for the free power-coin dialog to display.
                    int free_powercoin_countdown_times = UserInfoUtils.getLoginData().getFree_powercoin_countdown_times();
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_powercoin_countdown_times", free_powercoin_countdown_times);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                //好评红包
                LoginBean.DataBean.GoodCommentTipInfoBean good_comment_tip_info = UserInfoUtils.getLoginData().getGood_comment_tip_info();
                boolean isTipRate = good_comment_tip_info.isIs_tip();
                // Stored even when no rating dialog appears, so a later comment reward reuses the
                // most recent value.
                step_num = good_comment_tip_info.getStep_num();
                if (isTipRate) {
                    dialog.setDialog(new RateUsDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putInt("step_num", step_num);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }

                //打开APP奖励弹窗
                LoginBean.DataBean.OpenRewardTipInfoBean open_reward_tip_info = UserInfoUtils.getLoginData().getOpen_reward_tip_info();
                boolean isShowBanner = open_reward_tip_info.isIs_tip();
                // The counts are passed as strings rather than ints. Unlike every other prompt
                // here, no click listener is set before this dialog is shown.
                if (isShowBanner) {
                    dialog.setDialog(new OpenAppRewardDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putString("times", String.valueOf(open_reward_tip_info.getTimes()));
                    bundle.putString("residual_times", String.valueOf(open_reward_tip_info.getResidual_times()));
                    bundle.putString("step_num", String.valueOf(open_reward_tip_info.getStep_num()));

                    dialog.setArguments(bundle);
                    dialog.showDialog();
                }
            }
        }
    }

    /***
     * 新人开通现金红包成功
     */
    @Override
    public void newUserRedSuccess(NewUserRedBean.DataBean dataBean) {
        // Updates the cached balance from the response, then shows red_money saved by
        // showHomeDialog rather than an amount from this response.
        double money = dataBean.getUser_info().getMoney();
        UserInfoUtils.getLoginData().setMoney(money);
        dialog.setDialog(new NewUserRedSuccessDialog(this));
        Bundle bundle = new Bundle();
        bundle.putDouble("red_money", red_money);
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * 开启周红包
     */
    @Override
    public void openWeekRedSuccess(OpenWeekRedBean.DataBean dataBean) {
        // Same bundle layout as the tip 2 branch of showHomeDialog, built from the fresh response.
        // Status 0 uses invite_share_info and status 1 uses show_share_info.
        dialog.setDialog(new WeekRedDialog(this));
        Bundle bundle = new Bundle();
        bundle.putInt("status", dataBean.getWeek_red().getInfo().getStatus());
        bundle.putDouble("red_money", dataBean.getWeek_red().getInfo().getRed_money());
        bundle.putInt("user_num", dataBean.getWeek_red().getInfo().getUser_num());
        bundle.putInt("count_down_times", dataBean.getWeek_red().getInfo().getCount_down_times());
        if (dataBean.getWeek_red().getInfo().getStatus() == 0) {
            bundle.putString("share_title", dataBean.getWeek_red().getInvite_share_info().getTitle());
            bundle.putString("share_img_url", dataBean.getWeek_red().getInvite_share_info().getImg_url());
            bundle.putString("share_jump_url", dataBean.getWeek_red().getInvite_share_info().getJump_url());
            bundle.putString("desc", dataBean.getWeek_red().getInvite_share_info().getDesc());
        } else if (dataBean.getWeek_red().getInfo().getStatus() == 1) {
            bundle.putString("share_title", dataBean.getWeek_red().getShow_share_info().getTitle());
            bundle.putString("share_img_url", dataBean.getWeek_red().getShow_share_info().getImg_url());
            bundle.putString("share_jump_url", dataBean.getWeek_red().getShow_share_info().getJump_url());
            bundle.putString("desc", dataBean.getWeek_red().getShow_share_info().getDesc());
        }
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    public int getCurrentTab() {
        // Index of the visible tab, from 0 for home to 3 for my.
        return fragmentTabhost.getCurrentTab();
    }

    @Override
    public void getUserInfoSuccess(LoginBean.DataBean dataBean) {
        // The cached data is replaced first, because the red-dot check and the fragment refreshes
        // both read from it.
        UserInfoUtils.setLoginData(dataBean);
        judgeIsShowNewMsgDot(dataBean);
        updateMainActivity();
    }

    /***
     * 点击购买VIP
     * 1：发起微信支付
     * 2：发起支付宝支付
     */
    @Override
    public void toBuyVipSuccess(ToBuyVipBean.DataBean dataBean, int type) {
        // Saved before paying so that the success dialog from either payment path can show it.
        // type 1 sends the WeChat order and type 2 passes orderString to aliPay. Any other type
        // only saves the amount.
        vip_red_money = dataBean.getRed_info().getRed_money();
        if (type == 1) {
            ToBuyVipBean.DataBean.PayInfoBean pay_info = dataBean.getPay_info();
            // Without pay_info nothing is sent and payStatus stays as it was.
            if (pay_info != null) {
                WxPayUtil wxPayUtil = new WxPayUtil();
                pay_info.setPackagex("Sign=WXPay");
                wxPayUtil.VipPay(pay_info);
                // WeChatPayEventBus acts only when payStatus is 8, so a pay event from another
                // flow with a different status is ignored here.
                AppConfig.payStatus = 8;
            }
        } else if (type == 2) {
            String orderString = dataBean.getAli_payinfo().getOrderString();
            aliPay(orderString);
        }
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent event) {
        // Acts only on a successful payment while payStatus is 8, then resets it to 0 so a
        // repeated event does not show the dialog twice. The VIP flag is set on the cached data
        // without fetching from the server.
        if (AppConfig.payStatus == 8 && event.getIsPaySuccess()) {
            AppConfig.payStatus = 0;
            UserInfoUtils.getLoginData().setIs_vip(true);
            dialog.setDialog(new WithDrawableDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("title", "恭喜升级VIP");
            bundle.putString("money", "￥" + vip_red_money);
            bundle.putString("button", "点击去提现");
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        }
    }

    /***
     * 支付宝支付
     * @param signedStr 订单信息
     */
    private void aliPay(String signedStr) {
        // AlipayUtil reports back through paySuccess or payFailed after confirmPay. Success
        // mirrors the WeChat path but does not touch payStatus. The listener is mContext cast to
        // OnItemClickListener, so mContext must implement it or the cast throws
        // ClassCastException.
        AlipayUtil alipayUtil = new AlipayUtil(signedStr, this);
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                UserInfoUtils.getLoginData().setIs_vip(true);
                dialog.setDialog(new WithDrawableDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putString("title", "恭喜升级VIP");
                bundle.putString("money", "￥" + vip_red_money);
                bundle.putString("button", "点击去提现");
                dialog.setArguments(bundle);
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            }

            @Override
            public void payFailed(String msg) {
                ToastUtils.show("支付失败");
            }
        });
        // Starts the payment after the result callback is attached, so no result is missed.
        alipayUtil.confirmPay();
    }

    /**
     * 刷新首页、打卡、群、我的页面数据
     */
    private void updateMainActivity() {
        // Each helper refreshes its fragment only if the fragment exists and its tab is current.
        // Since each checks a different index, at most one fragment updates per call.
        updateHomeFragmentData();
        updateClockInFragment();
        updateGroupFragment();
        updateMyFragmentData();
    }

    private void updateGroupFragment() {
        RedPackageGroupFragment redPackageGroupFragment = (RedPackageGroupFragment) getSupportFragmentManager().findFragmentByTag("GROUP");
        if (redPackageGroupFragment != null) {
            if (fragmentTabhost.getCurrentTab() == 2) {
                redPackageGroupFragment.updateData();
            }
        }
    }

    /**
     * 更新首页数据
     */
    private void updateHomeFragmentData() {
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");
        if (homeFragment != null) {
            if (fragmentTabhost.getCurrentTab() == 0) {
                homeFragment.updateData();
            }
        }
    }

    private void updateClockInFragment() {
        ClockInFragment clockInFragment = (ClockInFragment) getSupportFragmentManager().findFragmentByTag("ORDER");
        if (clockInFragment != null) {
            if (fragmentTabhost.getCurrentTab() == 1) {
                clockInFragment.updateData();
            }
        }
    }

    /***
     * 更新我的页面数据
     */
    public void updateMyFragmentData() {
        MyFragment myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("MY");
        if (myFragment != null) {
            // MyFragment.updateData receives the cached data directly, so this returns early when
            // nothing is cached.
            if (UserInfoUtils.getLoginData() == null) return;
            if (fragmentTabhost.getCurrentTab() == 3) {
                myFragment.updateData(UserInfoUtils.getLoginData());
            }
        }
    }

    @Override
    public void OnItemClick(int type, View view, Bundle bundle) {
        Intent goIntent;
        // Single click handler for every dialog shown through the host. It dispatches on the
        // clicked view's id, and bundle carries values specific to each dialog. Cases that read
        // bundle without a null check need their dialog to supply one.
        switch (view.getId()) {
            //去兑换
            case R.id.btn_to_exchange:
                jumpToActivity(ExchangeActivity.class);
                break;
            //去评论
            case R.id.btn_to_evalute:
                RateUsUtils.startMarket(this);
                // Setting 1 starts the market-review cycle that onStop and onStart continue.
                isJumpMarket = 1;
                break;
            //同步微信步数
            case R.id.btn_sync_wechat:
                HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");
                if (homeFragment != null) {
                    // Hands step syncing to the home fragment, if it exists.
                    homeFragment.updateWechatStep();
                }
                break;
            //去群
            case R.id.iv_to_group:
                // Starting this activity with showPage set to group arrives in onNewIntent when
                // the existing instance receives it, and that switches to the group tab.
                goIntent = new Intent(mContext, MainActivity.class);
                goIntent.putExtra("showPage", "group");
                startActivity(goIntent);
                break;
            //关闭新人弹窗
            case R.id.tv_newuser_close:
                showGuidence();
                break;
            //确定退出
            case R.id.tv_confirm_exit:
                //确定退出应用程序
                AppManager.getAppManager().AppExit();
                break;
            //开启新人红包和周红包
            case R.id.iv_xianjin_redpackage:
                // type 1 comes from the new-user dialog and type 2 from the week dialog, as set in
                // showHomeDialog. Other values do nothing.
                int newType = bundle.getInt("type");
                if (newType == 1) {
                    mPresenter.newUserRed();
                } else if (newType == 2) {
                    mPresenter.openWeekRed();
                }
                break;
            //更新
            case R.id.btn_update:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.ww.bubuzheng"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //邀请好友
            case R.id.btn_week_red_show:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            //邀请好友
            case R.id.tv_red_package_invite:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                // Besides showing the invite dialog, this also advances the guidance overlay.
                showGuidence();
                break;
            //分享
            case R.id.btn_week_red_invite:
                dialog.setDialog(new RedPackageShareDialog(mContext));
                dialog.setOnItemClickListener(this);
                // The share fields are copied into a new bundle for the share dialog. Without a
                // bundle the dialog gets no arguments.
                if(bundle!=null){
                    Bundle new_bundle = new Bundle();
                    new_bundle.putString("share_title", bundle.getString("share_title"));
                    new_bundle.putString("share_img_url", bundle.getString("share_img_url"));
                    new_bundle.putString("share_jump_url", bundle.getString("share_jump_url"));
                    new_bundle.putString("desc", bundle.getString("desc"));
                    dialog.setArguments(new_bundle);
                }
                dialog.showDialog();
                break;
            //分享
            case R.id.iv_share1:
            case R.id.iv_share2:
            case R.id.iv_share3:
            case R.id.iv_share4:
            case R.id.iv_share5:
                int shareType = bundle.getInt("share_type");
                String share_title = bundle.getString("share_title");
                String share_img_url = bundle.getString("share_img_url");
                String share_jump_url = bundle.getString("share_jump_url");
                String desc = bundle.getString("desc");
                WxShareUtil instance = WxShareUtil.getInstance();
                // share_type 1 and 2 share the link with a final argument of 0, and 3 with 1.
                // Types 4 and 5 ask the presenter for a QR code, with first argument 1 or 2 and a
                // trailing 3. Other values do nothing.
                switch (shareType) {
                    case 1:
                    case 2:
                        instance.shareUrlToWx(share_jump_url, share_title, desc, share_img_url, 0);
                        break;
                    case 3:
                        instance.shareUrlToWx(share_jump_url, share_title, desc, share_img_url, 1);
                        break;
                    case 4:
                        mPresenter.makeAqrcode(1, share_title, desc, 3);
                        break;
                    case 5:
                        mPresenter.makeAqrcode(2, share_title, desc, 3);
                        break;
                    default:
                        break;
                }
                break;
            //邀请
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // Invite content comes from the cached share_info, and this desc_list is a local
                // that hides the field of the same name. (int)(Math.random() * size) gives an
                // index from 0 to size minus 1; for example, size 3 and random 0.7 give 2. Title,
                // description and image are each picked separately. An empty list makes get throw
                // IndexOutOfBoundsException.
                LoginBean.DataBean.ShareInfoBean share_info = UserInfoUtils.getLoginData().getShare_info();
                String url = share_info.getJump_url();
                List<String> title_list = share_info.getTitle_list();
                List<String> desc_list = share_info.getDesc_list();
                List<String> img_list = share_info.getImg_list();
                int type_list = bundle.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                switch (type_list) {
                    case 1:
                    case 2:
                        wxShareUtil.shareUrlToWx(url, title_list.get((int) (Math.random() * title_list.size())),
                                desc_list.get((int) (Math.random() * desc_list.size())),
                                img_list.get((int) (Math.random() * img_list.size())), 0);
                        break;
                    case 3:
                        wxShareUtil.shareUrlToWx(url, title_list.get((int) (Math.random() * title_list.size())),
                                desc_list.get((int) (Math.random() * desc_list.size())),
                                img_list.get((int) (Math.random() * img_list.size())), 1);
                        break;
                    case 4:
                        // Same presenter call as in the share branch, but with a trailing 1
                        // instead of 3 and randomly picked text.
                        mPresenter.makeAqrcode(1, title_list.get((int) (Math.random() * title_list.size())),
                                desc_list.get((int) (Math.random() * desc_list.size())), 1);
                        break;
                    case 5:
                        mPresenter.makeAqrcode(2, title_list.get((int) (Math.random() * title_list.size())),
                                desc_list.get((int) (Math.random() * desc_list.size())), 1);
                        break;
                    default:
                        break;
                }
                break;
            //去我的钱庄
            case R.id.btn_to_banks:
                // btn_to_banks and iv_start_up both open MyBanksActivity.
                jumpToActivity(MyBanksActivity.class);
                break;
            //启动赚钱
            case R.id.iv_start_up:
                jumpToActivity(MyBanksActivity.class);
                break;
            //提现
            case R.id.tv_withdrawable_button:
                // Refreshes the visible fragment, then switches to the My tab. If the tab actually
                // changes, the tab listener fetches user info again.
                updateMainActivity();
                jumpMyPage();
                break;
            //关闭
            case R.id.iv_withdrawable_close:
                updateMainActivity();
                break;
            //购买VIP
            case R.id.btn_vip_privilege:
                // Lets the user choose how to pay. Its btn_pay click returns here with payWay in
                // the bundle.
                dialog.setDialog(new PayWayDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            //支付方式
            case R.id.btn_pay:
                int payWay = bundle.getInt("payWay");
                // The chosen pay way goes to the presenter; the order comes back through
                // toBuyVipSuccess.
                mPresenter.toBuyVip(payWay);
                break;
            default:
                break;
        }
    }

    /***
     * 生成二维码成功
     */
    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean dataBean, int type, String share_title, String desc) {
        // type 1 loads the generated image as a Bitmap with Glide and shares it with the given
        // title and description once it is ready. type 2 opens the face-to-face invite page with
        // only the image URL. Other types do nothing.
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = dataBean.getImg_url();
        if (type == 1) {
            //分享图片到微信
            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Runs in Glide's ready callback. If the load fails, nothing is
                            // shared.
                            wxShareUtil.shareImageToWx(resource, share_title, desc, 1);
                        }
                    });
        } else if (type == 2) {
            //面对面邀请
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    /**
     * 获取时间戳成功后签名并领取奖励
     * 0：好评奖励
     * 60：每日奖励
     */
    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int jump_type) {
        // The server's time stamp is used, not the device clock, so the signature matches the
        // server's time.
        int timeStamp = dataBean.getTimeStamp();
        String salt = "YOUR_SIGN_SALT";
        String userId = UserInfoUtils.getUserId();
        String access_token = UserInfoUtils.getLoginData().getLogin_access_token();
        // The signature is the MD5 of user id, salt, time stamp and access token, joined in that
        // order. Example: user 42, time 1000 and token t give MD5 of "42" + salt + "1000" + "t".
        // Changing the order or any part changes the signature.
        String startString = userId + salt + timeStamp + access_token;
        String sign = MD5.getMD5(startString);
        // jump_type 0 claims the comment reward, and 60 claims the daily reward and passes 60 on.
        // Any other value drops the request.
        if (jump_type == 0) {
            mPresenter.commentReward(timeStamp, sign);
        } else if (jump_type == 60) {
            mPresenter.dayReward(timeStamp, sign, jump_type);
        }
    }


    @Override
    public void commentRewardSuccess(CommentRewardBean.DataBean dataBean) {
        // Fetches user info again for the new balance, then shows the reward. The amount shown is
        // step_num from the last rating tip, or 2000 when that was 0, not a value from the
        // response.
        if (UserInfoUtils.isLogin()) {
            mPresenter.getUserInfo();
        }
        dialog.setDialog(new CommonNoButtonDialog(this));
        Bundle bundle = new Bundle();
        bundle.putString("title", "奖励到账");
        bundle.putString("content", step_num == 0 ? "2000" : String.valueOf(step_num));
        dialog.setArguments(bundle);
        dialog.showDialog();
    }


    /**
     * 每日打开小程序奖励动力币
     */
    @Override
    public void dayRewardSuccess(DayRewardBean.DataBean dataBean, int jump_type) {
        // The cached coin balance is updated at once, and the rest of the user info is fetched
        // from the server. The dialog text uses add_power_coin from the response.
        double power_coin = dataBean.getUser_info().getPower_coin();
        UserInfoUtils.getLoginData().setPower_coin(power_coin);
        String add_power_coin = dataBean.getUser_info().getAdd_power_coin();
        if (UserInfoUtils.isLogin()) {
            mPresenter.getUserInfo();
        }
        CommonContentDialog commonContentDialog = new CommonContentDialog(mContext);
        dialog.setDialog(commonContentDialog);
        Bundle bundle = new Bundle();
        bundle.putString("title", "成功获取微信运动");
        bundle.putString("content", "奖励你" + add_power_coin + "个动力币，" + "动力币可以报名3000步打卡得红包、用于红包群和我的钱庄获得红包、免费兑换商品等");
        dialog.setArguments(bundle);
        // mContext is cast to OnItemClickListener, which requires mContext to implement it.
        dialog.setOnItemClickListener((OnItemClickListener) mContext);
        dialog.showDialog();
        commonContentDialog.openBanner(this);
    }

    /***
     * 首次获取微信运动奖励
     */
    @Override
    public void toGetNewRewardSuccess(int sync_chat_reward) {
        CommonContentDialog commonContentDialog = new CommonContentDialog(mContext);
        dialog.setDialog(commonContentDialog);
        Bundle bundle = new Bundle();
        bundle.putString("title", "首次成功获取微信运动");
        // The count shown is read from the acquire_chat_reward preference.
        bundle.putString("content", "奖励你" + SpUtils.getString("acquire_chat_reward") + "个动力币，" + "动力币可以报名3000步打卡得红包、用于红包群和我的钱庄获得红包、免费兑换商品等");
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener((OnItemClickListener) mContext);
        dialog.showDialog();
        commonContentDialog.openBanner(this);
    }


    public void showGuidence() {
        // Makes the overlay visible and shows the next image at once. Once every image has been
        // shown, the same call hides the overlay again straight away.
        iv_guidance.setVisibility(View.VISIBLE);
        setGuidence();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watches every touch before child views receive it. The event always goes on to super, so
        // nothing is consumed here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) ev.getX();
                mStartY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // The move counts as vertical only when the vertical change is larger than the
                // horizontal one; a tie counts as horizontal. Example: down at y=500 and a move to
                // y=480 with x changing by 3 gives dis -20, an upward swipe.
                if (Math.abs(endY - mStartY) > Math.abs(endX - mStartX)) {// 上下滑动
                    int dis = endY - mStartY;
                    // swipe distance
                    if (dis < -10 && fragmentTabhost.getCurrentTab() == 0) {
                        HomeFragment mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");
                        // Upward swipes beyond 10 px show the home fragment's top button, and
                        // downward ones hide it. The fragment is used without a null check while
                        // tab 0 is current.
                        mHomeFragment.isShowTopButton(true);
                    } else if (dis > 10 && fragmentTabhost.getCurrentTab() == 0) {
                        HomeFragment mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");
                        mHomeFragment.isShowTopButton(false);

                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly. It opens the exit dialog, and only
        // tv_confirm_exit in OnItemClick exits the app.
        dialog.setDialog(new ExitAppDialog(this));
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * 微信小程序获取步数完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatMiniProgramEventBus(WeChatMiniProgramEvent event) {
        // AppConfig.acquireWechatStep records why the steps were fetched. 1 fetches user info
        // again when a step value came back, 2 opens the exercise poster, 3 requests the
        // first-time reward with 7, and 4 requests a time stamp for the daily reward with 60. In
        // case 1, getWechatStep must not return null.
        String step = event.getWechatStep();
        if (AppConfig.acquireWechatStep == 1) {
            if (!step.isEmpty()) {
                //刷新用户信息
                mPresenter.getUserInfo();
            }
        } else if (AppConfig.acquireWechatStep == 2) {
            //跳转到运动海报页面
            jumpToActivity(ExercisePosterActivity.class);
        } else if (AppConfig.acquireWechatStep == 3) {
            mPresenter.toGetNewReward(7);
        } else if (AppConfig.acquireWechatStep == 4) {
            mPresenter.getTimeStamp(60);
        }
        // Reset whichever branch ran, so each pending request is served once and a later event
        // with no request does nothing.
        AppConfig.acquireWechatStep = 0;
    }

    /***
     * 微信授权登录
     */

    public void WXLogin() {
        // With no API object or no WeChat installed, this only shows a toast. Otherwise it shows
        // the loading dialog and sends an authorization request; the result comes back through
        // userEventBus.
        if (AppConfig.api == null || !AppConfig.api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
        } else {
            showDialog();
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo is the WeChat OAuth scope that asks for the user's basic profile.
            req.scope = "snsapi_userinfo";

            req.state = "wechat_sdk_demo";

            AppConfig.api.sendReq(req);

        }
    }

    /***
     * 获取wxlogin结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(WeChatLoginEvent event) {
        // If authorized, logs in with the code, an empty user id and no push intent. If refused,
        // it only hides the loading dialog.
        if (event.isAuthorizedStatus()) {
            String wxCode = event.getCode();
            onLogin(wxCode, "");
        } else {
            hideDialog();
        }
    }

    public void onLogin(String wx_code, String user_id) {
        // Login by WeChat code with no pending push intent.
        mPresenter.onLogin(wx_code, user_id, null);
    }

    public void onJiGuangLogin(String wx_code, String user_id, Intent intent) {
        // Same presenter login, but the intent is handed back in onWXLoginSuccess so that a push
        // jump waiting for login can run.
        mPresenter.onLogin(wx_code, user_id, intent);
    }

    @Override
    public void onWXLoginFailed() {
        // A failed login only hides the loading dialog, if it is showing.
        if (isDialogShow()) {
            hideDialog();
        }
    }

    @Override
    public void onWXLoginSuccess(LoginBean.DataBean dataBean, Intent intent) {
        // Order matters: hide the loading dialog, report the privacy grant to MobSDK, save
        // user_id, secret_key and token to preferences, cache the data, update the red dots and
        // the visible fragment, show the home dialogs, bind the push alias and badge, and finally
        // run any pending push jump.
        if (isDialogShow()) {
            hideDialog();
        }
        //MobSDK隐私协议授权
        MobSDK.submitPolicyGrantResult(true, null);
        //保存基本信息
        String user_id = dataBean.getUser_id();
        String secret_key = dataBean.getSecret_key();
        String login_access_token = dataBean.getLogin_access_token();
        // The saved user_id is what handleOpenClick later uses to log in again without WeChat.
        SpUtils.saveString("user_id", user_id);
        SpUtils.saveString("secret_key", secret_key);
        SpUtils.saveString("login_access_token", login_access_token);
        UserInfoUtils.setLoginData(dataBean);
        judgeIsShowNewMsgDot(dataBean);
        //刷新页面并显示弹窗
        updateMainActivity();
        showHomeDialog();

        // The alias from the login data ties push messages to this user.
        MobPush.setAlias(dataBean.getJp_alias());
        MobPush.setShowBadge(true);

        if (intent != null) {
            handlePushJump(intent);
        }
    }

    /**
     * 根据用户数据显示或隐藏群Tab和我的Tab红点
     */
    private void judgeIsShowNewMsgDot(LoginBean.DataBean data) {
        LoginBean.DataBean.GroupInfoBean group_info = data.getGroup_info();
        boolean hasNewMassage = group_info.isIs_new_msg();
        int new_msg_num = group_info.getNew_msg_num();
        // The group dot needs both the flag and a count above 0; for example, a true flag with a
        // count of 0 hides it.
        if (hasNewMassage && new_msg_num > 0) {
            showGroupNewMsg(new_msg_num);
        } else {
            hideGroupNewMsg();
        }
        //我的Tab红点
        if (data.isIs_new_reward() || data.getDisk_surplus_num() > 0
                || (data.isIs_show_pupil() && data.isIs_new_pupil())
                || data.isIs_new_home_bank()) {
            if (myTabRedDot != null) {
                myTabRedDot.setVisibility(View.VISIBLE);
            }
        } else {
            if (myTabRedDot != null) {
                myTabRedDot.setVisibility(View.GONE);
            }
        }
    }
}
