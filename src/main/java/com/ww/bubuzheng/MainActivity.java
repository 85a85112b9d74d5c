/*
 * Builds the app's three-tab main screen from the MainTabs constants, routes push or launch jump
 * codes to a tab or a detail screen, and drives WeChat login, the home pop-ups, VIP purchase and
 * invite sharing. Button clicks in any pop-up come back through OnItemClick, which asks
 * MainPresenter for work; the presenter answers through the MainView callbacks, which update state
 * and show the next pop-up on the one shared CreateDialog. Login and WeChat Pay results arrive as
 * EventBus events on the main thread. State is shared through UserInfoUtils' login data, the
 * AppConfig.isLogin and payStatus flags, and the red_money and vip_red_money fields, which are set
 * before the success pop-ups that read them.
 */
package com.ww.bubuzheng;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ww.bubuzheng.application.AppConfig;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MainTabs;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.NewUserRedBean;
import com.ww.bubuzheng.bean.OpenWeekRedBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.event.WeChatLoginEvent;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.MainPresenter;
import com.ww.bubuzheng.ui.activity.BaseActivity;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.ExchangeActivity;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.GoodsDetailActivity;
import com.ww.bubuzheng.ui.activity.GoodsMoneyDetailActivity;
import com.ww.bubuzheng.ui.activity.GoodsOrderActivity;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.activity.MainView;
import com.ww.bubuzheng.ui.activity.RewardRecordActivity;
import com.ww.bubuzheng.ui.activity.SignInActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.fragment.clockin.ClockInFragment;
import com.ww.bubuzheng.ui.fragment.home.HomeFragment;
import com.ww.bubuzheng.ui.fragment.my.MyFragment;
import com.ww.bubuzheng.ui.views.ExitAppDialog;
import com.ww.bubuzheng.ui.views.InviteFriendDialog;
import com.ww.bubuzheng.ui.views.MyFragmentTabHost;
import com.ww.bubuzheng.ui.views.NewUserRedPackageDialog;
import com.ww.bubuzheng.ui.views.NewUserRedSuccessDialog;
import com.ww.bubuzheng.ui.views.PayWayDialog;
import com.ww.bubuzheng.ui.views.VipPrivilegeDialog;
import com.ww.bubuzheng.ui.views.WeekRedDialog;
import com.ww.bubuzheng.ui.views.WithDrawableDialog;
import com.ww.bubuzheng.ui.views.dialog.OnItemClickListener;
import com.ww.bubuzheng.utils.AppManager;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainView so presenter results call back here, and OnItemClickListener so every pop-up
 * shown through the shared dialog reports its clicks to OnItemClick.
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView, OnItemClickListener {

    /**
     * The tab host swaps each tab's fragment into fl_content, as set up in initTab.
     */
    @BindView(R.id.fragment_tabhost)
    MyFragmentTabHost fragmentTabhost;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * One holder reused for every pop-up. Each flow calls setDialog, then setArguments and
     * setOnItemClickListener, then showDialog.
     */
    private CreateDialog dialog;
    /**
     * Limits the home pop-ups to one round per activity instance. It is set only while tab 0 is
     * current, so a login on another tab leaves them pending until HOME is selected.
     */
    private boolean isHomeDialogShowed = false;
    /**
     * Taken from new_red_info in showHomeDialog and read by newUserRedSuccess; stays 0.0 if
     * showHomeDialog never reached that step.
     */
    private double red_money;
    /**
     * Set in toBuyVipSuccess before payment starts, then shown by both payment success paths; for
     * example, 6.6 becomes the text "￥6.6".
     */
    private double vip_red_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers for WeChatLoginEvent and WeChatPayEvent before the base onCreate runs; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The tabs must exist before initListener attaches to the host and before getJumpIntent
        // calls setCurrentTab.
        initTab();
        // Every pop-up path dereferences this holder, so it has to be created before any of them
        // can run.
        dialog = new CreateDialog(this);
        JPushInterface.requestPermission(this);
        initListener();
        // A recreated activity has a non-null savedInstanceState, so the launch intent's jump is
        // not replayed after a rotation or restore.
        if (savedInstanceState == null) {
            getJumpIntent(getIntent());
        }
    }

    /**
     * A jump_type of 0 or a missing extra does nothing. Codes 1 to 4 only switch tabs (2 and 3
     * both open clock-in), and codes 5 to 14 open a screen when logged in, otherwise they start
     * WeChat login. After that login the requested screen is not reopened, and codes above 14 are
     * ignored. For example, jump_type 6 with goods_id 42 opens GoodsMoneyDetailActivity with
     * goods_id "42".
     */
    private void getJumpIntent(Intent intent) {
        if (intent != null) {
            if (intent.getIntExtra("jump_type", 0) != 0) {
                switch (intent.getIntExtra("jump_type", 0)) {
                    case 1:
                        jumpHomePage();
                        break;
                    case 2:
                        jumpClockIn();
                        break;
                    case 3:
                        jumpClockIn();
                        break;
                    case 4:
                        jumpMyPage();
                        break;
                    case 5:
                        if (UserInfoUtils.isLogin()) {
                            jumpToActivity(GoodsOrderActivity.class);
                        } else {
                            WXLogin();
                        }
                        break;
                    case 6:
                        // The id arrives as an int extra but is passed on as a string. A missing
                        // extra becomes "0".
                        int red_jp = intent.getIntExtra("goods_id", 0);
                        if (UserInfoUtils.isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", String.valueOf(red_jp));
                            jumpToActivity(GoodsMoneyDetailActivity.class, bundle);
                        } else {
                            WXLogin();
                        }
                        break;
                    case 7:
                        int integral_jp = intent.getIntExtra("goods_id", 0);
                        if (UserInfoUtils.isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", String.valueOf(integral_jp));
                            jumpToActivity(GoodsDetailActivity.class, bundle);
                        } else {
                            WXLogin();
                        }
                        break;
                    case 8:
                        if (UserInfoUtils.isLogin())
                            jumpToActivity(ExchangeActivity.class);
                        else
                            WXLogin();
                        break;
                    case 9:
                        if (UserInfoUtils.isLogin())
                            jumpToActivity(SignInActivity.class);
                        else
                            WXLogin();
                        break;
                    case 10:
                        if (UserInfoUtils.isLogin())
                            jumpToActivity(LuckyWheelActivity.class);
                        else
                            WXLogin();
                        break;
                    case 11:
                        if (UserInfoUtils.isLogin())
                            jumpToActivity(ChallengeCompetitionActivity.class);
                        else
                            WXLogin();
                        break;
                    case 12:
                        if (UserInfoUtils.isLogin())
                            jumpToActivity(RewardRecordActivity.class);
                        else
                            WXLogin();
                        break;
                    case 13:
                        if (UserInfoUtils.isLogin())
                            jumpToActivity(VipPrivilegeActivity.class);
                        else
                            WXLogin();
                        break;
                    case 14:
                        if (UserInfoUtils.isLogin())
                            jumpToActivity(GoodsOrderActivity.class);
                        else
                            WXLogin();
                        break;
                }
            }
        }
    }

    /**
     * Adds one tab per MainTabs constant in declaration order. Index positions are used by
     * jumpHomePage (0), jumpClockIn (1) and jumpMyPage (2), and each mTag is the tag later given
     * to findFragmentByTag ("HOME", "ORDER", "MY").
     */
    private void initTab() {
        // setup must run before addTab, binding the host to this activity's fragment manager and
        // the fl_content container.
        fragmentTabhost.setup(this, getSupportFragmentManager(), R.id.fl_content);

        MainTabs[] tabs = MainTabs.values();
        for (int i = 0; i < tabs.length; i++) {
            TabHost.TabSpec tabSpec = fragmentTabhost.newTabSpec(tabs[i].mTag);
            // Each tab gets its own inflated indicator view, carrying the constant's title and
            // icon.
            View view = View.inflate(getBaseContext(), R.layout.tab_indicator, null);
            TextView tv_tab_title = (TextView) view.findViewById(R.id.tab_title);
            ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_tab_title.setText(tabs[i].mTitle);
            iv_icon.setImageResource(tabs[i].mImg);
            tabSpec.setIndicator(view);
            Class fragmentClass = tabs[i].mFragmentClass;
            Bundle extraBundle = tabs[i].mBundle;
            // The constant's bundle is handed to the tab's fragment when it is created.
            fragmentTabhost.addTab(tabSpec, fragmentClass, extraBundle);
        }
        //去掉分割线
        fragmentTabhost.getTabWidget().setDividerDrawable(null);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the app only exits when tv_confirm_exit is
        // clicked in the exit pop-up.
        dialog.setDialog(new ExitAppDialog(this));
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    public void jumpHomePage() {
        // TabHost fires onTabChanged only when the index actually changes, so selecting the
        // current tab does not rerun the listener's refresh.
        fragmentTabhost.setCurrentTab(0);
    }

    public void jumpClockIn() {
        fragmentTabhost.setCurrentTab(1);
    }

    public void jumpMyPage() {
        fragmentTabhost.setCurrentTab(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery once the activity is destroyed, matching the register call in
        // onCreate.
        EventBus.getDefault().unregister(this);
    }


    private void initListener() {
        // Selecting HOME while logged in tries the home pop-ups and refreshes user info. Selecting
        // MY refreshes the sign-in state, plus user info when logged in. Other tabs, such as
        // "ORDER", trigger nothing. Refreshed info returns through getUserInfoSuccess.
        fragmentTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                switch (tabId) {
                    case "HOME":
                        if (UserInfoUtils.isLogin()) {
                            showHomeDialog();
                            mPresenter.getUserInfo();
                        }
                        break;
                    case "MY":
                        // When no fragment is found under "MY", the whole refresh is skipped,
                        // including the user info request.
                        MyFragment myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("MY");
                        if (myFragment != null) {
                            myFragment.initSignIn();
                            if (UserInfoUtils.isLogin()) {
                                mPresenter.getUserInfo();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 登录
     */
    public void WXLogin() {
        // Without an initialised WeChat API or an installed client, the user only gets a toast and
        // no progress indicator is shown.
        if (AppConfig.api == null || !AppConfig.api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        // The progress indicator stays up until userEventBus hides it on a denied auth, or
        // onWXLoginFailed or onWXLoginSuccess hides it.
        showDialog();
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for profile access. WeChat returns the state string with the
        // auth response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        AppConfig.api.sendReq(req);
    }

    //EventBus数据回传

    /**
     * 获取微信授权code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(WeChatLoginEvent weChatLoginEvent) {
        // An authorized response forwards the WeChat code with an empty openId; any other outcome
        // just clears the progress indicator.
        if (weChatLoginEvent.isAuthorizedStatus()) {
            onLogin(weChatLoginEvent.getCode(), "");
        } else {
            hideDialog();
        }
    }

    public void onLogin(String code, String openId) {
        // The presenter's result comes back as onWXLoginFailed or onWXLoginSuccess.
        mPresenter.onLogin(code, openId);
    }

    @Override
    public void onWXLoginFailed() {
        if (isDialogShow()) {
            hideDialog();
        }
        // AppConfig.isLogin is 0 after a failed login and 1 after a successful one.
        AppConfig.isLogin = 0;
    }

    @Override
    public void onWXLoginSuccess(LoginBean.DataBean loginData) {
        if (isDialogShow()) {
            hideDialog();
        }
        String user_id = loginData.getUser_id();
        String secret_key = loginData.getSecret_key();
        String login_access_token = loginData.getLogin_access_token();
        // The credentials are persisted under these three keys, so they survive beyond this
        // activity.
        SpUtils.saveString("user_id", user_id);
        SpUtils.saveString("secret_key", secret_key);
        SpUtils.saveString("login_access_token", login_access_token);
        // The in-memory login data is what showHomeDialog, the payment paths and the share click
        // read afterwards.
        UserInfoUtils.setLoginData(loginData);
        AppConfig.isLogin = 1;
        // Fragments are refreshed before the pop-ups so the screens behind them already show the
        // new account.
        updateMainActivity();
        showHomeDialog();
        // Ties push delivery to this user's alias. The exit path deletes it.
        JPushInterface.setAlias(this, 0, loginData.getJp_alias());
    }

    private void showHomeDialog() {
        // The checks run in a fixed order: the new-user red package (new_red_info.is_tip), then
        // the week red (tip_status 1 shows the red package pop-up with type 2, and 2 shows
        // WeekRedDialog), then the VIP pop-up (vip_info.is_tip). For example, is_tip false,
        // tip_status 2 and VIP is_tip true shows WeekRedDialog and then VipPrivilegeDialog.
        if (UserInfoUtils.isLogin() && !isHomeDialogShowed) {
            //首次进入会有两个dialog 先判断当前界面
            if (fragmentTabhost.getCurrentTab() == 0) {
                LoginBean.DataBean loginBean = UserInfoUtils.getLoginData();
                //判断第一个 新手红包
                LoginBean.DataBean.NewRedInfoBean new_red_info = loginBean.getNew_red_info();
                boolean is_tip = new_red_info.isIs_tip();
                // Captured even when no pop-up is shown, so newUserRedSuccess can display the
                // amount later.
                red_money = new_red_info.getRed_money();
                if (is_tip) {
                    dialog.setDialog(new NewUserRedPackageDialog(this));
                    Bundle bundle = new Bundle();
                    // When iv_xianjin_redpackage is clicked, OnItemClick reads type: 1 claims the
                    // new-user red package and 2 opens the week red.
                    bundle.putInt("type", 1);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }
                //判断第二个周红包
                LoginBean.DataBean.WeekRedBean week_red = loginBean.getWeek_red();
                int tip_status = week_red.getTip_status();
                if (tip_status == 1) {
                    dialog.setDialog(new NewUserRedPackageDialog(this));
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                } else if (tip_status == 2) {
                    dialog.setDialog(new WeekRedDialog(this));
                    Bundle bundle = new Bundle();
                    // These four keys match those set in openWeekRedSuccess, so WeekRedDialog
                    // receives the same arguments from both paths.
                    bundle.putInt("status", week_red.getInfo().getStatus());
                    bundle.putDouble("red_money", loginBean.getWeek_red().getInfo().getRed_money());
                    bundle.putInt("user_num", loginBean.getWeek_red().getInfo().getUser_num());
                    bundle.putInt("count_down_times", loginBean.getWeek_red().getInfo().getCount_down_times());
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }
                //vip dialog
                LoginBean.DataBean.VipInfoBean vip_info = loginBean.getVip_info();
                if (vip_info.isIs_tip()) {
                    dialog.setDialog(new VipPrivilegeDialog(mContext));
                    dialog.setOnItemClickListener(this);
                    Bundle bundle = new Bundle();
                    bundle.putInt("expiry_date", vip_info.getExpiry_date());
                    bundle.putDouble("coupon_money", vip_info.getCoupon_money());
                    dialog.setArguments(bundle);
                    dialog.showDialog();
                }
                // The flag is set even when no condition matched, so a later HOME selection never
                // re-checks within this instance.
                isHomeDialogShowed = true;
            }
        }
    }

    /**
     * 领取新手红包成功
     */
    @Override
    public void newUserRedSuccess(NewUserRedBean.DataBean dataBean) {
        //更新一下个人信息余额
        double money = dataBean.getUser_info().getMoney();
        // Only the cached balance is changed here; the fragments pick it up on the next
        // updateMainActivity.
        UserInfoUtils.getLoginData().setMoney(money);
        //弹窗
        dialog.setDialog(new NewUserRedSuccessDialog(this));
        Bundle bundle = new Bundle();
        // Shows the amount stored by showHomeDialog, not a value from the claim response.
        bundle.putDouble("red_money", red_money);
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * 领取周红包成功
     */
    @Override
    public void openWeekRedSuccess(OpenWeekRedBean.DataBean dataBean) {
        //开启成功后使用同一个dialog
        dialog.setDialog(new WeekRedDialog(this));
        Bundle bundle = new Bundle();
        bundle.putInt("status", dataBean.getWeek_red().getInfo().getStatus());
        bundle.putDouble("red_money", dataBean.getWeek_red().getInfo().getRed_money());
        bundle.putInt("user_num", dataBean.getWeek_red().getInfo().getUser_num());
        bundle.putInt("count_down_times", dataBean.getWeek_red().getInfo().getCount_down_times());
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    public int getCurrentTab() {
        return fragmentTabhost.getCurrentTab();
    }

    //生成二维码
    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean dataBean, int type, String jump_url, List<String> title_list, List<String> img_list, List<String> desc_list) {
        // With type 1, the QR image is loaded as a Bitmap through Glide and shared to WeChat. With
        // type 2, FaceToFaceInviteActivity opens with the image URL. Any other type does nothing.
        final WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        final String img_url = dataBean.getImg_url();
        if (type == 1) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(img_url)
                    .into(new SimpleTarget<Bitmap>() {
                        // Runs only after Glide has decoded the image. Each random index is
                        // (int)(Math.random() * size), which lies in 0..size-1; for example, size
                        // 3 and 0.7 give index 2. The lists must therefore be non-empty.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //分享二维码
                            wxShareUtil.shareImageToWx(resource, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), 1);
                        }
                    });

        } else if (type == 2) {
            //面对面邀请
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    //更新用户信息
    @Override
    public void getUserInfoSuccess(LoginBean.DataBean dataBean) {
        // Replaces the cached login data, then pushes it to all three fragments.
        UserInfoUtils.setLoginData(dataBean);
        updateMainActivity();
    }

    @Override
    public void toBuyVipSuccess(ToBuyVipBean.DataBean dataBean, int payWay) {
        //1:微信支付 2:阿里支付
        vip_red_money = dataBean.getRed_info().getRed_money();
        if (payWay == 1) {
            // If the WeChat pay info is missing, no payment starts and payStatus is left
            // unchanged.
            ToBuyVipBean.DataBean.PayInfoBean pay_info = dataBean.getPay_info();
            if (pay_info != null) {
                WxPayUtil wxPayUtil = new WxPayUtil();
                // WeChat Pay's app request expects the fixed package value "Sign=WXPay".
                pay_info.setPackagex("Sign=WXPay");
                wxPayUtil.VipPay(pay_info);
                // Value 8 marks the pending WeChat order as a VIP purchase, so WeChatPayEventBus
                // reacts only to that purchase.
                AppConfig.payStatus = 8;  //记录当前支付订单类型
            }
        } else if (payWay == 2) {
            aliPay(dataBean.getAli_payinfo().getOrderString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent weChatPayEvent) {
        // Pay events are ignored unless a VIP order is pending. A success resets payStatus to 0,
        // so a repeated event shows nothing; a failure leaves it at 8.
        if (AppConfig.payStatus == 8) {
            if (weChatPayEvent.getIsPaySuccess()) {
                AppConfig.payStatus = 0;
                // The VIP flag is set locally on the cached login data.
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
    }

    private void aliPay(String orderString) {
        // The result callbacks are attached before confirmPay starts the payment. On success, the
        // user is marked VIP and the withdraw pop-up appears; on failure, the message is toasted.
        AlipayUtil alipayUtil = new AlipayUtil(orderString, this);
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
                ToastUtils.show("支付失败failed==" + msg);
            }
        });
        alipayUtil.confirmPay();
    }

    /**
     * Refreshes the home, clock-in (tag "ORDER") and my fragments in turn, skipping any that is
     * not yet created.
     */
    private void updateMainActivity() {
        updateHomeFragmentData();
        updateClockInFragment();
        updateMyFragmentData();
    }

    private void updateHomeFragmentData() {
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");
        if (fragment != null) {
            fragment.updateData();
        }
    }

    private void updateClockInFragment() {
        ClockInFragment fragment = (ClockInFragment) getSupportFragmentManager().findFragmentByTag("ORDER");
        if (fragment != null) {
            fragment.updateData();
        }
    }

    //更新我的fragment数据
    public void updateMyFragmentData() {
        MyFragment fragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("MY");
        if (fragment != null) {
            // MyFragment is only updated when login data exists.
            if (UserInfoUtils.getLoginData() != null) {
                fragment.updateData(UserInfoUtils.getLoginData());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A screen started with request code 100 that finishes with result code 120 sends the user
        // back to the home tab.
        if (requestCode == 100 && resultCode == 120) {
            jumpHomePage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OnItemClick(int currentPosition, View v, Bundle data) {
        // Dispatches clicks from every pop-up by view id, with data carrying type, payWay or
        // share_type. The VIP chain runs btn_vip_privilege to PayWayDialog to btn_pay, then
        // presenter.toBuyVip, then toBuyVipSuccess.
        switch (v.getId()) {
            case R.id.btn_week_red_invite:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.tv_confirm_exit:

                // Exits the app, then removes the push alias set at login.
                AppManager.getAppManager().AppExit();
                //别名
                JPushInterface.deleteAlias(mContext, 0);
                break;
            case R.id.tv_red_package_invite:
            case R.id.btn_week_red_show:
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.iv_xianjin_redpackage:
                // The cases that read data need the pop-up to pass a non-null bundle.
                int type = data.getInt("type");
                if (type == 1) {
                    //领取新手红包
                    mPresenter.newUserRed();
                } else if (type == 2) {
                    //领取周红包
                    mPresenter.openWeekRed();
                }
                break;
            case R.id.btn_vip_privilege:
                dialog.setDialog(new PayWayDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.btn_pay:
                int payWay = data.getInt("payWay");
                mPresenter.toBuyVip(payWay);
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // Share content comes from the cached login data, so these buttons need a
                // logged-in user.
                LoginBean.DataBean.ShareInfoBean share_info = UserInfoUtils.getLoginData().getShare_info();
                String jump_url = share_info.getJump_url();
                List<String> title_list = share_info.getTitle_list();
                List<String> img_list = share_info.getImg_list();
                List<String> desc_list = share_info.getDesc_list();

                int share_type = data.getInt("share_type");
                WxShareUtil wxShareUtil = WxShareUtil.getInstance();
                // Types 1 and 2 make the same call, and 3 differs only in its last argument. Type
                // 4 requests a QR code for sharing, type 5 a QR code for face-to-face invite, and
                // any other value does nothing.
                switch (share_type) {
                    case 1:
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), 0);
                        break;
                    case 2:
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), 0);
                        break;
                    case 3:
                        wxShareUtil.shareUrlToWx(jump_url, title_list.get((int) (Math.random() * title_list.size())), desc_list.get((int) (Math.random() * desc_list.size())), img_list.get((int) (Math.random() * img_list.size())), 1);
                        break;
                    case 4:
                        mPresenter.makeAqrcode(1, jump_url, title_list, img_list, desc_list);
                        break;
                    case 5:
                        mPresenter.makeAqrcode(2, jump_url, title_list, img_list, desc_list);
                        break;
                }
                break;
            case R.id.tv_withdrawable_button:
                // Refreshes the fragments so the new balance or VIP state shows before switching
                // to the My tab.
                updateMainActivity();
                jumpMyPage();
                break;
            case R.id.iv_withdrawable_close:
                updateMainActivity();
                break;
        }
    }

    //按下时记录起点，滑动时控制首页置顶按钮的显示
    private int mStartX, mStartY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On the home tab, a mainly vertical move of more than 10 px upward shows the top button,
        // and downward hides it. For example, a press at (100,500) then a move to (105,480) gives
        // dx 5 and dy -20, so the button is shown. The check repeats on every move event.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) ev.getX();
                mStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int distanceX = endX - mStartX;
                int distanceY = endY - mStartY;
                if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY < -10 && fragmentTabhost.getCurrentTab() == 0) {
                    HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");
                    homeFragment.isShowTopButton(true);
                } else if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY > 10 && fragmentTabhost.getCurrentTab() == 0) {
                    HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME");
                    homeFragment.isShowTopButton(false);
                }
                break;
        }
        // The event is always passed on, so child views still scroll and click normally.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // showPage picks a tab by name ("home", "clockin", "my"); then jump_type is applied and
        // can override it. setIntent is not called, so getIntent still returns the launch intent.
        if (intent.getStringExtra("showPage") != null) {
            String showPage = intent.getStringExtra("showPage");
            if (showPage.equals("home")) {
                jumpHomePage();
            } else if (showPage.equals("clockin")) {
                jumpClockIn();
            } else if (showPage.equals("my")) {
                jumpMyPage();
            }
        }
        getJumpIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes user info each time the activity returns from the stopped state, for example
        // after a pushed screen closes.
        mPresenter.getUserInfo();
    }

    @Override
    protected int getLayoutResourceId() {
        // This layout must contain fragment_tabhost and fl_content for the bindings and initTab.
        return R.layout.activity_main;
    }

}
