/*
 * Drives the app's home screen: it shows the user's power coins and step count, a row of up to
 * four server-configured task shortcuts, and two paged product grids. The first product grid is
 * fed page by page, and only when it reports no more pages does the second, category-tabbed grid
 * start loading, with each scroll to the bottom re-enabling load-more. Network work is sent to
 * HomePresenter, and results come back through the HomeView callbacks in this class, which fill
 * shared lists, reset paging state and open dialogs. All dialogs go through one CreateDialog, and
 * their button taps come back to OnItemClick keyed by view id. A Handler ticks a once-per-second
 * countdown for the free power-coin offer and saves the remaining seconds through UserInfoUtils.
 */
package com.ww.bubuzheng.ui.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.GoodsAdapter;
import com.ww.bubuzheng.adapter.MoneyGoodsAdapter;
import com.ww.bubuzheng.bean.ConfigBaseBean;
import com.ww.bubuzheng.bean.DayRedInfoBean;
import com.ww.bubuzheng.bean.GoodsBean;
import com.ww.bubuzheng.bean.KillListBean;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TaskRewardBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.presenter.HomePresenter;
import com.ww.bubuzheng.ui.activity.ChallengeCompetitionActivity;
import com.ww.bubuzheng.ui.activity.DownRewardActivity;
import com.ww.bubuzheng.ui.activity.EarnPowerCoinActivity;
import com.ww.bubuzheng.ui.activity.ExchangeActivity;
import com.ww.bubuzheng.ui.activity.ExercisePosterActivity;
import com.ww.bubuzheng.ui.activity.FaceToFaceInviteActivity;
import com.ww.bubuzheng.ui.activity.GoodsDetailActivity;
import com.ww.bubuzheng.ui.activity.GoodsMoneyDetailActivity;
import com.ww.bubuzheng.ui.activity.LuckyWheelActivity;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.MyBanksActivity;
import com.ww.bubuzheng.ui.activity.SignInActivity;
import com.ww.bubuzheng.ui.activity.VipPrivilegeActivity;
import com.ww.bubuzheng.ui.activity.apprentice.ApprenticeActivity;
import com.ww.bubuzheng.ui.activity.morning.MorningActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.base.BaseFragment;
import com.ww.bubuzheng.ui.base.IBaseModel;
import com.ww.bubuzheng.ui.widget.CustomLoadMoreView;
import com.ww.bubuzheng.ui.widget.NetErrorDialog;
import com.ww.bubuzheng.ui.widget.YuEView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.KillListDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteRedPackageDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.ShareSaveDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.ExchangePowerCoinDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.LuckyRewardDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.NewUserRedPackageDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.PowercoinRewardDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.WeekRedDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.FileUtil;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.TimeUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * init must run before any HomeView callback that touches the adapters or the dialog helper,
 * because those objects are created in initData.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView, View.OnClickListener, OnItemClickListener {
    @BindView(R.id.ll_clock)
    LinearLayout ll_clock;
    @BindView(R.id.iv_top_button)
    ImageView iv_top_button;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_user_power_coin)
    YuEView tvUserPowerCoin;
    @BindView(R.id.tv_today_step)
    YuEView tvTodayStep;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;
    @BindView(R.id.ll_exercise_poster)
    LinearLayout llExercisePoster;
    @BindView(R.id.ll_lucky_wheel)
    LinearLayout llLuckyWheel;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.ll_challenge_competition)
    LinearLayout llChallengeCompetition;
    @BindView(R.id.ll_earn_powercoin)
    LinearLayout llEarnPowercoin;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rv_money_goods)
    RecyclerView rvMoneyGoods;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.nsv_home)
    NestedScrollView nsv_home;
    @BindView(R.id.tv_is_new_user)
    TextView tvIsNewUser;
    @BindView(R.id.center_qipao)
    RelativeLayout centerQipao;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.ll_erweima)
    LinearLayout ll_erweima;
    @BindView(R.id.iv_home_top_bg)
    ImageView iv_home_top_bg;
    @BindView(R.id.ll_task1)
    LinearLayout llTask1;
    @BindView(R.id.ll_task2)
    LinearLayout llTask2;
    @BindView(R.id.ll_task3)
    LinearLayout llTask3;
    @BindView(R.id.ll_task4)
    LinearLayout llTask4;
    @BindView(R.id.iv_task1)
    ImageView ivTask1;
    @BindView(R.id.iv_task2)
    ImageView ivTask2;
    @BindView(R.id.iv_task3)
    ImageView ivTask3;
    @BindView(R.id.iv_task4)
    ImageView ivTask4;
    @BindView(R.id.tv_task1)
    TextView tvTask1;
    @BindView(R.id.tv_task2)
    TextView tvTask2;
    @BindView(R.id.tv_task3)
    TextView tvTask3;
    @BindView(R.id.tv_task4)
    TextView tvTask4;
    @BindView(R.id.ll_time_limit)
    LinearLayout llTimeLimit;
    @BindView(R.id.tv_donglibi_time_limit)
    TextView tvDonglibiTimeLimit;
    @BindView(R.id.tv_limit_hour)
    TextView tvLimitHour;
    @BindView(R.id.tv_limit_minute)
    TextView tvLimitMinute;
    @BindView(R.id.tv_limit_second)
    TextView tvLimitSecond;
    @BindView(R.id.tv_left_countdown)
    TextView tvLeftCountdown;
    @BindView(R.id.tv_right_countdown)
    TextView tvRightCountdown;
    @BindView(R.id.tv_exchange_power_coin)
    TextView tv_exchange_power_coin;
    @BindView(R.id.tv_lucky_wheel_dot)
    TextView tv_lucky_wheel_dot;
    @BindView(R.id.iv_duihuan)
    ImageView iv_duihuan;
    @BindView(R.id.btn_acquire_wxchat_step)
    Button btn_acquire_wxchat_step;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_morning_dot)
    ImageView iv_morning_dot;

    /**
     * One dialog host reused for every popup; each setDialog call replaces the previous content
     * before showDialog.
     */
    private CreateDialog dialog;
    /**
     * 1-based page number of the first product grid; it goes up before each load-more request and
     * back down when that request fails.
     */
    private int currentGoodsPage;
    /**
     * 1-based page number of the category-tabbed grid, reset to 1 whenever a tab switch replaces
     * its contents.
     */
    private int currentMoneyGoodsPage;
    /**
     * True until the first tabbed-grid response has built the category tabs; while true, tab
     * selections are ignored so building the tabs does not fire extra requests.
     */
    private boolean isFirst;
    /**
     * Whether the tabbed grid's last response had has_more == 1; the scroll listener only
     * re-enables load-more while this is true.
     */
    private boolean moneyGoddsHasMore;
    /**
     * Same role as moneyGoddsHasMore, for the first product grid.
     */
    private boolean goodsHasMore;
    private MainActivity mainActivity;
    private VideoAdUtils videoAdvertisementUtils;
    private DayRedInfoBean.DataBean.ShareInfoBean day_red_share_info;
    private MoneyGoodsAdapter mMoneyGoodsAdapter;
    private GoodsAdapter mGoodsAdapter;
    private List<GoodsBean.DataBean.CategoryListBean> category_list;

    private List<GoodsBean.DataBean.GoodsListBean> mGoodsData;
    private List<GoodsBean.DataBean.GoodsListBean> mMoneyGoodsData;

    /**
     * Step count last shown in tvTodayStep, used as the starting value of the next counting
     * animation.
     */
    private int localStep;
    /**
     * Power-coin balance last shown in tvUserPowerCoin, used as the starting value of the next
     * counting animation.
     */
    private double localPowerCoin;

    //穿山甲广告SDK
    private TTAdNative mTTAdNative;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The order matters: initListener attaches listeners to the adapters that initData
        // creates, so swapping these calls would hit null adapters.
        initToolbar();
        initData();
        initAnimation();
        initListener();
    }

    /**
     * Sets the paging state, builds both grids, picks the label above the products for the user's
     * state and, if privacy consent is stored, starts the login-dependent home data.
     */
    public void initData() {
        currentGoodsPage = 1;
        currentMoneyGoodsPage = 1;
        isFirst = true;
        moneyGoddsHasMore = true;
        goodsHasMore = true;
        mGoodsData = new ArrayList<>();
        mMoneyGoodsData = new ArrayList<>();
        category_list = new ArrayList<>();
        mainActivity = (MainActivity) getActivity();
        dialog = new CreateDialog(getActivity());
        // The first product grid is requested whether or not the user is logged in; the tabbed
        // grid is requested only after this one runs out of pages.
        mPresenter.requestGoodsList(currentGoodsPage);
        if (UserInfoUtils.isLogin()) {
            if (UserInfoUtils.isVipUser()) {
                tvIsNewUser.setText(" VIP会员专享2折");
                tvIsNewUser.setTextColor(getResources().getColor(R.color.red_font));
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set from its minimum size first.
                Drawable drawable = getResources().getDrawable(R.mipmap.vip_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvIsNewUser.setCompoundDrawables(drawable, null, null, null);
            } else {
                if (UserInfoUtils.isNewUser()) {
                    tvIsNewUser.setText("新人专享动力币6折");
                    tvIsNewUser.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvIsNewUser.setText("以下商品由专人推荐");
                    tvIsNewUser.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // The config response fills the task row, the challenge entry, the top image and
            // global AppConfig values.
            mPresenter.requestConfigBase();
            // Starts or hides the free-offer countdown using the seconds stored in UserInfoUtils.
            updateMoneyGoodsFreeCountDown();
        } else {
            tvIsNewUser.setText("新人专享动力币6折");
            tvIsNewUser.setTextColor(getResources().getColor(R.color.black));
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        videoAdvertisementUtils = new VideoAdUtils(mContext);
        // Both grids use two columns, so each row holds two products.
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        mGoodsAdapter = new GoodsAdapter(R.layout.item_hotrecommend, mGoodsData);
        rvGoods.setAdapter(mGoodsAdapter);
        //设置加载更多样式
        mGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        rvMoneyGoods.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        // Same item layout as the first grid; the extra argument 1 is passed through to
        // MoneyGoodsAdapter.
        mMoneyGoodsAdapter = new MoneyGoodsAdapter(R.layout.item_hotrecommend, mMoneyGoodsData, 1);
        rvMoneyGoods.setAdapter(mMoneyGoodsAdapter);
        //已同意隐私协议才初始化首页数据
        if (SpUtils.getBoolean("agree_privacy")) {
            initHomeData();
        }
    }

    /**
     * Chooses between signing in with a stored user id and, for a user with no id yet, showing the
     * new-user red-package dialog.
     */
    public void initHomeData() {
        if (UserInfoUtils.hasUserId()) {
            //已有用户id，通过小程序登录接口登录
            mainActivity.onJiGuangLogin("", SpUtils.getString("user_id"), mainActivity.getIntent());
        } else {
            //没有用户id，弹出新人红包弹框
            dialog.setDialog(new NewUserRedPackageDialog(mContext));
            Bundle bundle = new Bundle();
            // type 1 is passed to the dialog; when a tap on iv_xianjin_redpackage comes back with
            // type 1, OnItemClick starts WeChat login.
            bundle.putInt("type", 1);
            dialog.setArguments(bundle);
            // Taps in this dialog are routed to this fragment's OnItemClick.
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
            // Asked for here only on the path where no user id is stored.
            mPresenter.jumpNotification();
        }
    }

    /**
     * Reloads the whole screen from a clean state: it resets both page counters and hasMore flags,
     * empties the lists and tabs, then requests page 1 again and refreshes every login-dependent
     * widget.
     */
    public void updateData() {
        currentGoodsPage = 1;
        currentMoneyGoodsPage = 1;
        isFirst = true;
        moneyGoddsHasMore = true;
        goodsHasMore = true;
        // The lists are cleared in place, not replaced, because the adapters hold these same list
        // objects.
        mGoodsData.clear();
        mMoneyGoodsData.clear();
        mGoodsAdapter.notifyDataSetChanged();
        mMoneyGoodsAdapter.notifyDataSetChanged();
        // Tabs and categories are cleared together so tab positions keep matching category_list
        // indices once isFirst lets the next response rebuild them.
        tab.removeAllTabs();
        category_list.clear();
        mPresenter.requestGoodsList(currentGoodsPage);
        if (UserInfoUtils.isLogin()) {
            if (UserInfoUtils.isVipUser()) {
                tvIsNewUser.setText(" VIP会员专享2折");
                tvIsNewUser.setTextColor(getResources().getColor(R.color.red_font));
                Drawable drawable = getResources().getDrawable(R.mipmap.vip_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvIsNewUser.setCompoundDrawables(drawable, null, null, null);
            } else {
                if (UserInfoUtils.isNewUser()) {
                    tvIsNewUser.setText("新人专享动力币6折");
                    tvIsNewUser.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvIsNewUser.setText("以下商品由专人推荐");
                    tvIsNewUser.setTextColor(getResources().getColor(R.color.black));
                }
            }
            mPresenter.requestConfigBase();
            updateMoneyGoodsFreeCountDown();
            // The badge shows the remaining wheel spins, for example 3 shows "3"; at 0 or below it
            // is hidden.
            if (UserInfoUtils.getLoginData().getDisk_surplus_num() > 0) {
                tv_lucky_wheel_dot.setVisibility(View.VISIBLE);
                tv_lucky_wheel_dot.setText("" + UserInfoUtils.getLoginData().getDisk_surplus_num());
            } else {
                tv_lucky_wheel_dot.setVisibility(View.GONE);
            }
            // Picks which exchange-entry image to show from the login data's is_news_exchange
            // flag.
            if (UserInfoUtils.getLoginData().isIs_news_exchange()) {
                iv_duihuan.setImageResource(R.mipmap.duihuanfanxian_new);
            } else {
                iv_duihuan.setImageResource(R.mipmap.duihuanfanxian);
            }
        } else {
            tvIsNewUser.setText("新人专享动力币6折");
            tvIsNewUser.setTextColor(getResources().getColor(R.color.black));
        }
        if (UserInfoUtils.isLogin()) {
            // Animates from the previously shown value to the new one, then stores the new one so
            // the next refresh starts from there.
            tvUserPowerCoin.startAdd(1, localPowerCoin, UserInfoUtils.getLoginData().getPower_coin());
            // total_num arrives as a string; Integer.parseInt throws NumberFormatException if it
            // is not a plain integer.
            tvTodayStep.startAdd(2, localStep, Integer.parseInt(UserInfoUtils.getLoginData().getTotal_num()));
            localPowerCoin = UserInfoUtils.getLoginData().getPower_coin();
            localStep = Integer.parseInt(UserInfoUtils.getLoginData().getTotal_num());
        }
        // The morning clock-in entry is shown only with login data present and
        // AppConfig.isAndroidReview off; the red dot follows is_new_my_match.
        if (UserInfoUtils.getLoginData() != null && !AppConfig.isAndroidReview) {
            ll_clock.setVisibility(View.VISIBLE);
            iv_morning_dot.setVisibility(UserInfoUtils.getLoginData().isIs_new_my_match() ? View.VISIBLE : View.GONE);
        } else {
            iv_morning_dot.setVisibility(View.GONE);
            ll_clock.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every click, load-more and scroll listener; it relies on the adapters from initData.
     */
    private void initListener() {
        llSignin.setOnClickListener(this);
        llExercisePoster.setOnClickListener(this);
        llLuckyWheel.setOnClickListener(this);
        llExchange.setOnClickListener(this);
        llChallengeCompetition.setOnClickListener(this);
        llEarnPowercoin.setOnClickListener(this);
        tv_exchange_power_coin.setOnClickListener(this);
        btn_acquire_wxchat_step.setOnClickListener(this);
        ll_clock.setOnClickListener(this);

        // The QR badge opens the invite dialog for logged-in users; otherwise it starts WeChat
        // login when no user id is stored, or signs in with the stored id.
        ivErweima.setOnClickListener(view -> {
            if (UserInfoUtils.isLogin()) {
                dialog.setDialog(new InviteFriendDialog(mContext));
                // Dialog taps here go to the host activity, so the activity must implement
                // OnItemClickListener or this cast throws.
                dialog.setOnItemClickListener((OnItemClickListener) mContext);
                dialog.showDialog();
            } else {
                if (!UserInfoUtils.hasUserId()) {
                    mainActivity.WXLogin();
                } else {
                    if (UserInfoUtils.hasUserId()) {
                        mainActivity.onLogin("", SpUtils.getString("user_id"));
                    }
                }
            }
        });

        // Product taps require a login first; the same three-way login choice used for the QR
        // badge runs when the user is not logged in.
        mMoneyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UserInfoUtils.isLogin()) {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                    } else {
                        if (UserInfoUtils.hasUserId()) {
                            mainActivity.onLogin("", SpUtils.getString("user_id"));
                        }
                    }
                } else {
                    // The position indexes straight into mMoneyGoodsData, which is the list the
                    // adapter displays.
                    String goods_id = mMoneyGoodsData.get(position).getGoods_id();
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    mainActivity.jumpToActivity(GoodsMoneyDetailActivity.class, bundle);
                }
            }
        });

        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UserInfoUtils.isLogin()) {
                    if (!UserInfoUtils.hasUserId()) {
                        mainActivity.WXLogin();
                    } else {
                        if (UserInfoUtils.hasUserId()) {
                            mainActivity.onLogin("", SpUtils.getString("user_id"));
                        }
                    }
                } else {
                    // Guards against a tap landing while the list is empty, for example just after
                    // updateData cleared it.
                    if (mGoodsData != null && mGoodsData.size() > 0) {
                        String goods_id = mGoodsData.get(position).getGoods_id();
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", goods_id);
                        mainActivity.jumpToActivity(GoodsDetailActivity.class, bundle);
                    }
                }
            }
        });

        // Switching category replaces the tabbed grid with page 1 of that category.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabbar) {
                // While isFirst is true the tabs are still being built, and TabLayout selects the
                // first tab added to an empty layout, so this check drops that automatic
                // selection.
                if (!isFirst) {
                    // The tab position doubles as the category_list index, which holds because
                    // tabs are created in category_list order.
                    mPresenter.updateMoneyGoodsList(category_list.get(tabbar.getPosition()).getId(), new IBaseModel<GoodsBean.DataBean>() {
                        @Override
                        public void success(GoodsBean.DataBean bean) {
                            // The page counter resets here because the grid now shows page 1 of
                            // the new category.
                            currentMoneyGoodsPage = 1;
                            mMoneyGoodsData.clear();
                            mMoneyGoodsData.addAll(bean.getGoods_list());
                            mMoneyGoodsAdapter.notifyDataSetChanged();
                            if (bean.getHas_more() == 1) {
                                // The loading footer is closed and load-more stays off until the
                                // scroll listener sees the bottom of the page again.
                                mMoneyGoodsAdapter.loadMoreComplete();
                                moneyGoddsHasMore = true;
                                mMoneyGoodsAdapter.setEnableLoadMore(false);
                            } else if (bean.getHas_more() == 0) {
                                // loadMoreEnd shows the end footer and moneyGoddsHasMore stops the
                                // scroll listener from turning load-more back on.
                                mMoneyGoodsAdapter.loadMoreEnd();
                                moneyGoddsHasMore = false;
                            }
                        }

                        @Override
                        public void error() {

                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each load-more asks for the next page; if the request fails, requestGoodsListFailed
        // moves the counter back one page.
        mGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ++currentGoodsPage;
                mPresenter.requestGoodsList(currentGoodsPage);
            }
        }, rvGoods);
        // Both grids sit inside one NestedScrollView, so the RecyclerViews do not scroll on their
        // own; load-more is switched on only when the outer view reaches its end.
        nsv_home.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll is at the bottom when scrollY equals content height minus viewport
                // height; for example 3000 minus 1800 means scrollY 1200. Only an exact match
                // counts.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (moneyGoddsHasMore) {
                        mMoneyGoodsAdapter.setEnableLoadMore(true);
                    }
                }
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (goodsHasMore) {
                        mGoodsAdapter.setEnableLoadMore(true);
                    }
                }
            }
        });
        // The request carries only the next page number; the category chosen on a tab is not
        // passed.
        mMoneyGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ++currentMoneyGoodsPage;
                mPresenter.requestMoneyGoodsList(currentMoneyGoodsPage);
            }
        }, rvMoneyGoods);
        // Scrolls smoothly back to the top and hides the button at once.
        iv_top_button.setOnClickListener(view -> {
            nsv_home.smoothScrollTo(0, 0);
            iv_top_button.setVisibility(View.GONE);
        });
    }

    /**
     * Runs the free-offer countdown. Each message with what == 1 redraws hours, minutes and
     * seconds, then either counts down one second and posts the next tick after 1000 ms, or at
     * zero re-checks the stored value.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                msg.getData();
                // TimeUtils splits the remaining seconds into string parts, and showTimeFormat
                // pads each one to two digits.
                tvLimitHour.setText(showTimeFormat(TimeUtils.getHours(freePowercoinCountdownTimes)));
                tvLimitMinute.setText(showTimeFormat(TimeUtils.getMins(freePowercoinCountdownTimes)));
                tvLimitSecond.setText(showTimeFormat(TimeUtils.getSeconds(freePowercoinCountdownTimes)));
                if (freePowercoinCountdownTimes != 0) {
                    // The decremented value is saved at every tick, so a new countdown picks up
                    // where this one stopped.
                    UserInfoUtils.setFreePowercoinCountdownTimes(--freePowercoinCountdownTimes);
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else if (freePowercoinCountdownTimes == 0) {
                    // At zero the stored value is also zero, so updateMoneyGoodsFreeCountDown
                    // hides the countdown and shows the exchange link instead.
                    updateMoneyGoodsFreeCountDown();
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Seconds left on the free-offer countdown, shared by the Handler ticks and
     * updateMoneyGoodsFreeCountDown.
     */
    private int freePowercoinCountdownTimes;

    /**
     * Starts or stops the countdown from the seconds stored in UserInfoUtils. Pending ticks are
     * removed first, so two tick chains never run at once; two chains would take two seconds off
     * per real second.
     */
    private void updateMoneyGoodsFreeCountDown() {
        mHandler.removeCallbacksAndMessages(null);
        if (UserInfoUtils.isLogin() && UserInfoUtils.getFreePowercoinCountdownTimes() != 0) {
            llTimeLimit.setVisibility(View.VISIBLE);
            tvDonglibiTimeLimit.setText("0动力币限时");
            freePowercoinCountdownTimes = UserInfoUtils.getFreePowercoinCountdownTimes();
            // The first tick is sent right away so the digits show without a one-second delay.
            mHandler.sendEmptyMessage(1);
        } else {
            tvDonglibiTimeLimit.setText("兑换商品返现￥1元>>");
            llTimeLimit.setVisibility(View.GONE);
            // With no countdown, the same text view becomes a link to the exchange screen.
            tvDonglibiTimeLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.jumpToActivity(ExchangeActivity.class);
                }
            });
        }
    }

    private void initAnimation() {
        // Any running animation is cleared first so the bubble animation starts over from the
        // beginning.
        centerQipao.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bubble_scale);
        centerQipao.startAnimation(animation);
    }

    /**
     * Pads a numeric string to two digits: "7" becomes "07" and "12" stays "12". Integer.parseInt
     * throws NumberFormatException on any non-numeric input.
     */
    public String showTimeFormat(String time) {
        int value = Integer.parseInt(time);
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        // The host context must be a BaseActivity, or this cast throws ClassCastException.
        return new HomePresenter((BaseActivity) mContext);
    }

    @Override
    protected Object requestData() {
        return "";
    }

    /**
     * The toolbar's own title is blanked so only tvTitle shows the app title.
     */
    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText(mContext.getResources().getString(R.string.app_title));
    }

    /**
     * Only a failed load-more changes state: the footer shows a failure and the page counter goes
     * back one, so a retry asks for the same page. For example, a failed page 3 puts the counter
     * back to 2, and the next load-more asks for 3 again.
     */
    @Override
    public void requestGoodsListFailed() {
        if (mGoodsAdapter.isLoading()) {
            mGoodsAdapter.loadMoreFail();
            // Page 1 is never decremented, so the counter cannot drop to 0.
            if (currentGoodsPage != 1) {
                --currentGoodsPage;
            }
        }
    }

    /**
     * Same rollback as requestGoodsListFailed, applied to the tabbed grid's counter.
     */
    @Override
    public void requestMoneyGoodsListFailed() {
        if (mMoneyGoodsAdapter.isLoading()) {
            mMoneyGoodsAdapter.loadMoreFail();
            if (currentMoneyGoodsPage != 1) {
                --currentMoneyGoodsPage;
            }
        }
    }

    /**
     * Appends one page of the tabbed grid. The first response after a reset also rebuilds the
     * category tabs.
     */
    @Override
    public void requestMoneyGoodsListSuccess(GoodsBean.DataBean bean) {
        if (isFirst) {
            tab.removeAllTabs();
            category_list.clear();
            category_list.addAll(bean.getCategory_list());
            // The loop variable hides the field of the same name; inside the loop it is a single
            // category.
            for (GoodsBean.DataBean.CategoryListBean category_list : category_list) {
                String tab_title = category_list.getTitle();
                tab.addTab(tab.newTab().setText(tab_title));
            }
            // Set only after every tab is added, so the automatic first-tab selection during the
            // loop is ignored by the tab listener.
            isFirst = false;
        }

        // Results are appended, which is correct for load-more pages; updateData and tab switches
        // empty the list before page 1.
        mMoneyGoodsData.addAll(bean.getGoods_list());
        mMoneyGoodsAdapter.notifyDataSetChanged();
        if (bean.getHas_more() == 1) {
            mMoneyGoodsAdapter.loadMoreComplete();
            moneyGoddsHasMore = true;
            // Load-more stays off after each page until the user scrolls to the bottom again.
            mMoneyGoodsAdapter.setEnableLoadMore(false);
        } else if (bean.getHas_more() == 0) {
            mMoneyGoodsAdapter.loadMoreEnd();
            moneyGoddsHasMore = false;
        }
    }

    /**
     * Appends one page of the first grid. When the server reports no more pages, it starts the
     * tabbed grid at its current page, so the two grids fill one after the other.
     */
    @Override
    public void requestGoodsListSuccess(GoodsBean.DataBean bean) {
        mGoodsData.addAll(bean.getGoods_list());
        mGoodsAdapter.notifyDataSetChanged();
        if (bean.getHas_more() == 1) {
            mGoodsAdapter.loadMoreComplete();
            goodsHasMore = true;
            mGoodsAdapter.setEnableLoadMore(false);
        } else if (bean.getHas_more() == 0) {
            mGoodsAdapter.loadMoreEnd();
            // This is the only place the tabbed grid's first page is requested, so it loads only
            // after the first grid is exhausted.
            mPresenter.requestMoneyGoodsList(currentMoneyGoodsPage);
            goodsHasMore = false;
        }
    }

    /**
     * Called after the step-to-coin exchange picked in ExchangePowerCoinDialog; the returned user
     * data replaces the stored login data and both counters animate to the new values.
     */
    @Override
    public void exchangePowerCoinSuccess(LoginBean.DataBean bean) {
        String total_num = bean.getTotal_num();
        double power_coin = bean.getPower_coin();
        UserInfoUtils.setLoginData(bean);
        tvUserPowerCoin.startAdd(1, localPowerCoin, power_coin);
        tvTodayStep.startAdd(2, localStep, Integer.parseInt(total_num));
        localPowerCoin = power_coin;
        localStep = Integer.parseInt(total_num);
    }

    /**
     * Applies the server config: review mode, the task row, the challenge entry, the top image,
     * the optional daily red packet and cached payment and VIP texts.
     */
    @Override
    public void requestConfigBaseSuccess(ConfigBaseBean.DataBean bean) {
        // This global flag is read elsewhere in this class, for example to skip the video ad for
        // "n" tasks and to hide the morning clock-in entry.
        AppConfig.isAndroidReview = bean.isIs_android_review();
        updateTopTask(bean.getTask_list());

        // The challenge entry is hidden unless the config enables it.
        if (bean.isShowMatch()) {
            llChallengeCompetition.setVisibility(View.VISIBLE);
        } else {
            llChallengeCompetition.setVisibility(View.GONE);
        }


        String home_top_img_url = bean.getHome_top_img_url();
        ImageLoaderManager.loadImage(mContext, home_top_img_url, iv_home_top_bg);

        //今日红包
        if (bean.isIs_tip_day_red()) {
            // Only requests the data; the red-packet dialog opens in requestDayRedInfoSuccess.
            mPresenter.requestDayRedInfo();
        }

        // The VIP button text is filled only while either cached value is empty, so the first
        // config that sets both keeps them; vip_button_info must then be non-null.
        if (TextUtils.isEmpty(AppConfig.vip_button_title) || TextUtils.isEmpty(AppConfig.vip_button_money)) {
            ConfigBaseBean.DataBean.VipButtonInfoBean vip_button_info = bean.getVip_button_info();
            AppConfig.vip_button_title = vip_button_info.getTitle();
            AppConfig.vip_button_money = vip_button_info.getMoney();
        }
        List<ConfigBaseBean.DataBean.PayTipInfoBean> pay_tip_info = bean.getPay_tip_info();
        // An existing list is refilled in place, so code still holding that list object sees the
        // new tips.
        if (AppConfig.pay_tip_info == null) {
            AppConfig.pay_tip_info = pay_tip_info;
        } else {
            AppConfig.pay_tip_info.clear();
            AppConfig.pay_tip_info.addAll(pay_tip_info);
        }
    }

    /**
     * Fills the four task slots from the first four entries in task_list; all slots are hidden
     * first, so a list of 2 shows slots 1 and 2 and leaves 3 and 4 hidden. Entries after the
     * fourth are ignored, and a null or empty list hides the whole row.
     */
    private void updateTopTask(List<ConfigBaseBean.DataBean.TaskListBean> task_list) {
        // One Animation instance is shared by every visible slot, so they animate in step.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.translateanim);
        llTask1.clearAnimation();
        llTask2.clearAnimation();
        llTask3.clearAnimation();
        llTask4.clearAnimation();
        llTask1.setVisibility(View.GONE);
        llTask2.setVisibility(View.GONE);
        llTask3.setVisibility(View.GONE);
        llTask4.setVisibility(View.GONE);
        if (task_list != null && task_list.size() > 0) {
            for (int i = 0; i < task_list.size(); i++) {
                ConfigBaseBean.DataBean.TaskListBean taskData = task_list.get(i);
                String img_url = taskData.getImg_url();
                String type = taskData.getType();
                String name = taskData.getName();
                boolean click_complete = taskData.isClick_complete();
                if (i == 0) {
                    llTask1.setVisibility(View.VISIBLE);
                    ImageLoaderManager.loadImage(mContext, img_url, ivTask1);
                    tvTask1.setText(name);
                    llTask1.startAnimation(animation);
                    // Only type "n" carries a reward; its power-coin amount comes from
                    // reward_info, which must be non-null for such tasks. Every other type passes
                    // 0.
                    if (type.equals("n")) {
                        int power_coin = taskData.getReward_info().getPower_coin();
                        startOnTopClickListener(llTask1, type, click_complete, power_coin);
                    } else {
                        startOnTopClickListener(llTask1, type, click_complete, 0);
                    }
                } else if (i == 1) {
                    llTask2.setVisibility(View.VISIBLE);
                    ImageLoaderManager.loadImage(mContext, img_url, ivTask2);
                    tvTask2.setText(name);
                    llTask2.startAnimation(animation);
                    if (type.equals("n")) {
                        int power_coin = taskData.getReward_info().getPower_coin();
                        startOnTopClickListener(llTask2, type, click_complete, power_coin);
                    } else {
                        startOnTopClickListener(llTask2, type, click_complete, 0);
                    }
                } else if (i == 2) {
                    llTask3.setVisibility(View.VISIBLE);
                    ImageLoaderManager.loadImage(mContext, img_url, ivTask3);
                    tvTask3.setText(name);
                    llTask3.startAnimation(animation);
                    if (type.equals("n")) {
                        int power_coin = taskData.getReward_info().getPower_coin();
                        startOnTopClickListener(llTask3, type, click_complete, power_coin);
                    } else {
                        startOnTopClickListener(llTask3, type, click_complete, 0);
                    }
                } else if (i == 3) {
                    llTask4.setVisibility(View.VISIBLE);
                    ImageLoaderManager.loadImage(mContext, img_url, ivTask4);
                    tvTask4.setText(name);
                    llTask4.startAnimation(animation);
                    if (type.equals("n")) {
                        int power_coin = taskData.getReward_info().getPower_coin();
                        startOnTopClickListener(llTask4, type, click_complete, power_coin);
                    } else {
                        startOnTopClickListener(llTask4, type, click_complete, 0);
                    }
                }
            }
        }
    }

    /**
     * Binds one task slot's click. When click_complete is true the presenter reports the task
     * done, and taskCompleteSuccess handles types h, m, e and k; then the type code picks what
     * this click opens. The parameters are captured by the listener, so each slot keeps the values
     * it had when updateTopTask last ran.
     */
    private void startOnTopClickListener(LinearLayout taskLayout, String type, boolean click_complete, int power_coin) {
        taskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click_complete) {
                    mPresenter.taskComplete(type);
                }
                if (type.equals("g")) {
                    // The week red packet dialog opens only when tip_status is 0 or 2; any other
                    // value makes the click do nothing here.
                    LoginBean.DataBean.WeekRedBean week_red = UserInfoUtils.getLoginData().getWeek_red();
                    int tip_status = week_red.getTip_status();
                    if (tip_status == 0 || tip_status == 2) {
                        dialog.setDialog(new WeekRedDialog(mContext));
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", week_red.getInfo().getStatus());
                        bundle.putDouble("red_money", UserInfoUtils.getLoginData().getWeek_red().getInfo().getRed_money());
                        bundle.putInt("user_num", UserInfoUtils.getLoginData().getWeek_red().getInfo().getUser_num());
                        bundle.putInt("count_down_times", UserInfoUtils.getLoginData().getWeek_red().getInfo().getCount_down_times());
                        // Status 0 shares the invite texts and status 1 the show texts; any other
                        // status opens the dialog with no share fields.
                        if (week_red.getInfo().getStatus() == 0) {
                            bundle.putString("share_title", UserInfoUtils.getLoginData().getWeek_red().getInvite_share_info().getTitle());
                            bundle.putString("share_img_url", UserInfoUtils.getLoginData().getWeek_red().getInvite_share_info().getImg_url());
                            bundle.putString("share_jump_url", UserInfoUtils.getLoginData().getWeek_red().getInvite_share_info().getJump_url());
                            bundle.putString("desc", week_red.getInvite_share_info().getDesc());
                        } else if (week_red.getInfo().getStatus() == 1) {
                            bundle.putString("share_title", UserInfoUtils.getLoginData().getWeek_red().getShow_share_info().getTitle());
                            bundle.putString("share_img_url", UserInfoUtils.getLoginData().getWeek_red().getShow_share_info().getImg_url());
                            bundle.putString("share_jump_url", UserInfoUtils.getLoginData().getWeek_red().getShow_share_info().getJump_url());
                            bundle.putString("desc", week_red.getShow_share_info().getDesc());
                        }
                        dialog.setArguments(bundle);
                        // Taps in this dialog go to the host activity, which must implement
                        // OnItemClickListener.
                        dialog.setOnItemClickListener((OnItemClickListener) mContext);
                        dialog.showDialog();
                    }
                } else if (type.equals("l")) {//低价秒杀
                    mPresenter.requestKillList();
                } else if (type.equals("n")) {//领动力币奖励
                    // In review mode the reward is claimed directly; otherwise it is claimed only
                    // after a reward video plays.
                    if (AppConfig.isAndroidReview) {
                        mPresenter.getTimeStamp(power_coin);
                    } else {
                        // The reward dialog is built first so the video callback can close it once
                        // the video has shown.
                        LuckyRewardDialog luckyRewardDialog = new LuckyRewardDialog(mContext);
                        videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_REWARD_VIDEO_CODE_ID", new IVideoCallback() {
                            @Override
                            public void showSuccess() {
                                // Starts the reward chain: timestamp, then a signed taskReward
                                // call, then taskRewardSuccess.
                                mPresenter.getTimeStamp(power_coin);
                                if (luckyRewardDialog != null) {
                                    luckyRewardDialog.dismiss();
                                }
                            }

                            @Override
                            public void loadError() {
                                dialog.setDialog(new NetErrorDialog(mContext));
                                dialog.showDialog();
                            }
                        });
                        // The dialog opens while the video loads; its btn_watch_video tap reaches
                        // OnItemClick, which shows the loaded video.
                        dialog.setDialog(luckyRewardDialog);
                        Bundle bundle = new Bundle();
                        bundle.putString("power_coin", String.valueOf(power_coin));
                        dialog.setOnItemClickListener(HomeFragment.this);
                        dialog.setArguments(bundle);
                        dialog.showDialog();
                    }
                } else if (type.equals("a")) {//领现金红包弹框
                    mPresenter.requestDayRedInfo();
                } else if (type.equals("b")) {//跳转悬赏任务
                    mainActivity.jumpToActivity(DownRewardActivity.class);
                } else if (type.equals("p")) {//跳转免费领商品
                    mainActivity.jumpToActivity(MyBanksActivity.class);
                } else if (type.equals("o")) {//跳转任务打卡
                    mainActivity.jumpClockIn();
                } else if (type.equals("d")) {//跳转战队PK
                    mainActivity.jumpGroupPage();
                } else if (type.equals("f")) {//跳转徒弟收入
                    mainActivity.jumpToActivity(ApprenticeActivity.class);
                } else if (type.equals("z")) {//跳转早起打卡
                    mainActivity.jumpToActivity(MorningActivity.class);
                } else if (type.equals("j")) {//幸运转盘
                    mainActivity.jumpToActivity(LuckyWheelActivity.class);
                }
            }
        });
    }

    /**
     * Runs after a task is reported done: the task row is rebuilt from the returned config, and
     * some types then open a screen; "d" and any other code just refresh the row.
     */
    @Override
    public void taskCompleteSuccess(ConfigBaseBean.DataBean bean, String type) {
        updateTopTask(bean.getTask_list());
        if (type.equals("h")) {//跳转运动挑战赛
            mainActivity.jumpToActivity(ChallengeCompetitionActivity.class);
        } else if (type.equals("m")) {//跳转每日打卡
            mainActivity.jumpClockIn();
        } else if (type.equals("d")) {//跳转战队PK
        } else if (type.equals("e")) {//跳转微信步数兑换
            mainActivity.jumpToActivity(ExchangeActivity.class);
        } else if (type.equals("k")) {//跳转VIP
            mainActivity.jumpToActivity(VipPrivilegeActivity.class);
        }
    }

    /**
     * Handles a generated invite image: share_type 1 downloads it as a bitmap and shares it to
     * WeChat with the daily red packet texts, and share_type 2 opens the face-to-face invite
     * screen with its URL.
     */
    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean bean, int share_type) {
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        String img_url = bean.getImg_url();
        if (share_type == 1) {
            Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // day_red_share_info is set in requestDayRedInfoSuccess, so that response must
                    // have arrived before this share runs.
                    wxShareUtil.shareImageToWx(bitmap, day_red_share_info.getTitle(), day_red_share_info.getDesc(), 1);
                }
            });
        } else if (share_type == 2) {
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    @Override
    public void requestKillList(KillListBean.DataBean bean) {
        dialog.setDialog(new KillListDialog(mContext, new KillListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // KillListDialog hands on the tapped row's goods_id, not its position; it is sent
                // as a string.
                Integer position2goodsId = position;
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", String.valueOf(position2goodsId));
                mainActivity.jumpToActivity(GoodsMoneyDetailActivity.class, bundle);
            }
        }));
        // The dialog reads the kill list from this key, so the bean must stay Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("kill_list_data", bean);
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * Builds the reward request signature: the MD5 of user id, a fixed string, the server
     * timestamp and the login access token, joined in that order. The timestamp comes from the
     * server rather than the device clock, and the same value is sent with the signature.
     */
    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean bean, int power_coin) {
        int timeStamp = bean.getTimeStamp();
        String substring = UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + timeStamp + UserInfoUtils.getLoginData().getLogin_access_token();
        String sign = MD5.getMD5(substring);
        mPresenter.taskReward(timeStamp, sign, power_coin);
    }

    /**
     * Updates the stored coin balance, writes it into the coin view, refreshes the config so the
     * task row reflects the claim, and shows how many coins were earned.
     */
    @Override
    public void taskRewardSuccess(TaskRewardBean.DataBean bean, int power_coin) {
        TaskRewardBean.DataBean.UserInfoBean user_info = bean.getUser_info();
        UserInfoUtils.getLoginData().setPower_coin(user_info.getPower_coin());
        tvUserPowerCoin.setText("动力币: " + UserInfoUtils.getLoginData().getPower_coin());
        mPresenter.requestConfigBase();
        dialog.setDialog(new PowercoinRewardDialog(mContext));
        Bundle bundle = new Bundle();
        bundle.putString("power_coin", String.valueOf(power_coin));
        dialog.setArguments(bundle);
        dialog.showDialog();
    }

    @Override
    public void requestDayRedInfoSuccess(DayRedInfoBean.DataBean bean) {
        List<DayRedInfoBean.DataBean.RedInfoBean> red_info = bean.getRed_info();
        List<String> red_list = bean.getRed_list();
        // Kept in a field because later share taps in OnItemClick and makeAqrcode read these
        // texts.
        day_red_share_info = bean.getShare_info();
        dialog.setDialog(new InviteRedPackageDialog(mContext));
        Bundle bundle = new Bundle();
        // The casts need the bean's lists to be ArrayList instances, or they throw
        // ClassCastException.
        bundle.putStringArrayList("red_list", (ArrayList<String>) red_list);
        bundle.putParcelableArrayList("red_info", (ArrayList<DayRedInfoBean.DataBean.RedInfoBean>) red_info);
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * Handles the face-to-face invite image: type 2 opens a share-or-save dialog, and type 3
     * downloads the image and saves it to the device.
     */
    @Override
    public void faceMakeAqrcode(MakeAqrcodeBean.DataBean bean, int type) {
        String img_url = bean.getImg_url();
        if (type == 2) {//面对面邀请分享图片
            dialog.setDialog(new ShareSaveDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("img_url", img_url);
            dialog.setArguments(bundle);
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        } else if (type == 3) {//面对面邀请保存图片
            Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The file name comes from the bitmap's toString plus ".JPEG"; the toast
                    // reports whether FileUtil managed to save it.
                    boolean status = FileUtil.saveBitmap(mContext, resource, resource.toString() + ".JPEG");
                    if (status) {
                        ToastUtils.show("成功保存到手机相册，分享给朋友");
                    } else {
                        ToastUtils.show("保存失败");
                    }
                }
            });
        }
    }

    /**
     * Stores the fresh user data and writes the step count as text, without the counting
     * animation.
     */
    @Override
    public void getUserInfoSuccess(LoginBean.DataBean bean) {
        String total_num = bean.getTotal_num();
        UserInfoUtils.setLoginData(bean);
        tvTodayStep.setText(total_num + "步");
    }

    /**
     * Routes taps on the entry tiles. Most tiles first pass the presenter's login check; the
     * WeChat-step and coin-exchange entries run the login choice themselves.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_signin://每日签到
                if (mPresenter.isLogin(mainActivity)) {
                    Intent intent = new Intent(mContext, SignInActivity.class);
                    // Request code 100 is matched in onActivityResult, where result 110 continues
                    // to the clock-in page.
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.ll_exercise_poster://运动打卡
                if (mPresenter.isLogin(mainActivity)) {
                    mainActivity.jumpToActivity(ExercisePosterActivity.class);
                }
                break;
            case R.id.ll_lucky_wheel://幸运转盘
                if (mPresenter.isLogin(mainActivity)) {
                    mainActivity.jumpToActivity(LuckyWheelActivity.class);
                }
                break;
            case R.id.ll_exchange://步数兑换
                if (mPresenter.isLogin(mainActivity)) {
                    mainActivity.jumpToActivity(ExchangeActivity.class);
                }
                break;
            case R.id.ll_challenge_competition://挑战赛
                if (mPresenter.isLogin(mainActivity)) {
                    mainActivity.jumpToActivity(ChallengeCompetitionActivity.class);
                }
                break;
            case R.id.ll_clock:
                if (mPresenter.isLogin(mainActivity)) {
                    mainActivity.jumpToActivity(MorningActivity.class);
                }
                break;
            case R.id.ll_earn_powercoin://赚动力币
                if (mPresenter.isLogin(mainActivity)) {
                    mainActivity.jumpToActivity(EarnPowerCoinActivity.class);
                }
                break;
            case R.id.btn_acquire_wxchat_step://领取微信步数
                if (UserInfoUtils.isLogin()) {
                    // Without a login, the user either starts WeChat login when no id is stored or
                    // signs in with the stored id.
                    updateWechatStep();
                }else if (!UserInfoUtils.hasUserId()){
                    mainActivity.WXLogin();
                }else if (UserInfoUtils.hasUserId()){
                    mainActivity.onLogin("", SpUtils.getString("user_id"));
                }
                break;
            case R.id.tv_exchange_power_coin:
                if (UserInfoUtils.isLogin()) {
                    dialog.setDialog(new ExchangePowerCoinDialog(mContext));
                    Bundle bundle = new Bundle();
                    // The exchange dialog gets the current step total; its btn_exchange tap comes
                    // back to OnItemClick and calls exchangePowerCoin.
                    bundle.putString("total_step", UserInfoUtils.getLoginData().getTotal_num());
                    dialog.setArguments(bundle);
                    dialog.setOnItemClickListener(this);
                    dialog.showDialog();
                }else if (!UserInfoUtils.hasUserId()){
                    mainActivity.WXLogin();
                }else if (UserInfoUtils.hasUserId()){
                    mainActivity.onLogin("", SpUtils.getString("user_id"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the sign-in screen's result 110 leads on to the clock-in page; other results just
        // go to the superclass.
        if (requestCode == 100 && resultCode == 110) {
            mainActivity.jumpClockIn();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so no tick writes to views that have been destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shared tap handler for the dialogs opened with this fragment as listener; it switches on the
     * tapped view's id, and some cases read extra values from data.
     */
    @Override
    public void OnItemClick(int position, View view, Bundle data) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                mPresenter.exchangePowerCoin();
                break;
            case R.id.btn_kill_duihuan:
                mainActivity.jumpToActivity(ExchangeActivity.class);
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // Share types 1 and 2 send the link with target 0, type 3 with target 1, and types
                // 4 and 5 ask the server for an invite image that makeAqrcode handles as share
                // type 1 or 2. The link shares read day_red_share_info, so the red packet info
                // must be loaded first.
                int weChatSharingType = data.getInt("share_type");
                WxShareUtil instance = WxShareUtil.getInstance();
                if (weChatSharingType == 1 || weChatSharingType == 2) {
                    instance.shareUrlToWx(day_red_share_info.getJump_url(), day_red_share_info.getTitle(), day_red_share_info.getDesc(), day_red_share_info.getImg_url(), 0);
                } else if (weChatSharingType == 3) {
                    instance.shareUrlToWx(day_red_share_info.getJump_url(), day_red_share_info.getTitle(), day_red_share_info.getDesc(), day_red_share_info.getImg_url(), 1);
                } else if (weChatSharingType == 4) {
                    mPresenter.makeAqrcode(1, 5);
                } else if (weChatSharingType == 5) {
                    mPresenter.makeAqrcode(2, 5);
                }
                break;
            case R.id.btn_share_friend://微信邀请好友
                dialog.setDialog(new InviteFriendDialog(mContext));
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.btn_vip:
                mainActivity.jumpToActivity(VipPrivilegeActivity.class);
                break;
            case R.id.btn_watch_video:
                // Plays the reward video loaded by the "n" task click; its showSuccess callback
                // then claims the reward.
                videoAdvertisementUtils.showToutiaoRewardVideo(getActivity());
                break;
            case R.id.face_to_face_share:
                mPresenter.faceMakeAqrcode(2, 5);
                break;
            case R.id.btn_save_erweima:
                // Saving needs storage permission; only a granted permission triggers the type 3
                // image request, otherwise a toast is shown.
                mainActivity.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permissionStatus) throws Exception {
                        if (permissionStatus) {
                            mPresenter.faceMakeAqrcode(3, 5);
                        } else {
                            ToastUtils.show("未获取权限");
                        }
                    }
                });
                break;
            case R.id.rl_take_redpackage://转盘提示可领
                mainActivity.jumpToActivity(LuckyWheelActivity.class);
                break;
            case R.id.iv_xianjin_redpackage:
                // Only type 1 starts WeChat login; other values do nothing.
                int type = data.getInt("type");
                if (type == 1) {
                    mainActivity.WXLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示回到顶部按钮
     *
     * @param isShow
     */
    public void isShowTopButton(boolean isShow) {
        // Showing also restarts the QR badge's rotate animation, because the old one is cleared
        // before the new one is set; hiding stops it and hides the badge.
        if (isShow) {
            iv_top_button.setVisibility(View.VISIBLE);
            ivErweima.clearAnimation();
            ll_erweima.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.erweima_rotate_anim);
            ivErweima.setAnimation(animation);
        } else {
            iv_top_button.setVisibility(View.GONE);
            ivErweima.clearAnimation();
            ll_erweima.setVisibility(View.GONE);
        }
    }

    /**
     * Needs WeChat installed; it then opens the mini program with the stored user id and sets the
     * global acquireWechatStep flag to 1.
     */
    public void updateWechatStep() {
        if (!AppConfig.api.isWXAppInstalled()) {
            ToastUtils.show("请下载安装微信应用");
        } else {
            mPresenter.launchWxMiniProgram(SpUtils.getString("user_id"));
            AppConfig.acquireWechatStep = 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
