/*
 * Shows the user's unclaimed power-coin tasks in three sections: new-user, daily and member. A tap
 * on a task becomes a reward claim, a permission or settings request, or a jump to another screen,
 * app or web page. Task data arrives from EarnPowerCoinPresenter through requestNewTaskSuccess,
 * which refills the three lists the adapters hold, and each claim handler here asks for the list
 * again so claimed tasks drop out. Daily rewards take two presenter round trips, getTimeStamp and
 * then a signed dayReward, which come back through getTimeStampSuccess and dayRewardSuccess. Every
 * popup goes through one CreateDialog, and its button taps return to OnItemClick; for the timed
 * external jump, jumpAlipay, a Timer and onStart share jump_count_down to check a 15-second stay.
 */
package com.ww.bubuzheng.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.NewTaskAdapter;
import com.ww.bubuzheng.adapter.TodayTaskAdapter;
import com.ww.bubuzheng.adapter.VipTaskAdapter;
import com.ww.bubuzheng.bean.DayRewardBean;
import com.ww.bubuzheng.bean.NewTaskBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.presenter.EarnPowerCoinPresenter;
import com.ww.bubuzheng.ui.activity.morning.MorningActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.GeneralDialog;
import com.ww.bubuzheng.ui.widget.OpenPermissionFailedDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CommonContentDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonUseDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteIdDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.PhoneVerifyDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.SpUtils;
import com.ww.bubuzheng.utils.SystemUtil;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WhiteListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 赚动力币
 */
public class EarnPowerCoinActivity extends BaseActivity<EarnPowerCoinView, EarnPowerCoinPresenter>
        implements EarnPowerCoinView, OnItemClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @BindView(R.id.rv_vip_task)
    RecyclerView rvVipTask;
    /**
     * Shown only when the server's three task lists are all empty; see requestNewTaskSuccess.
     */
    @BindView(R.id.tv_no_task)
    TextView tv_no_task;
    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.tv_daily_task)
    TextView tvDailyTask;
    @BindView(R.id.tv_vip_task)
    TextView tvVipTask;
    @BindView(R.id.tv_click_back_home)
    TextView tvClickBackHome;
    @BindView(R.id.tv_exchange_goods)
    TextView tvExchangeGoods;
    /**
     * Adapters are built once in initData over newList, dayList and vipList and render whatever
     * those list objects hold, so the lists are refilled in place rather than replaced.
     */
    private NewTaskAdapter newTaskAdapter;
    private TodayTaskAdapter todayTaskAdapter;
    private VipTaskAdapter vipTaskAdapter;
    /**
     * Single dialog host reused for every popup on this screen: each use sets a new dialog body,
     * its arguments and, where buttons matter, this activity as the click listener, then shows it.
     */
    private CreateDialog dialog;
    /**
     * These lists hold only tasks not yet claimed, after the filtering in requestNewTaskSuccess,
     * and click positions index into them.
     */
    private List<NewTaskBean.DataBean.NewListBean> newList;//新手任务
    private List<NewTaskBean.DataBean.DayListBean> dayList;//每日任务
    private List<NewTaskBean.DataBean.NewListBean> vipList;//会员任务
    private RxPermissions rxPermissions;
    /**
     * URL of the last external jump, kept so the retry button in the too-short dialog can open it
     * again through OnItemClick.
     */
    private String jumpUrl;
    /**
     * Task type of that jump, reused by the retry.
     */
    private int jump_type;
    /**
     * 0 means no external jump is pending. jumpAlipay sets 1 after launching, the Timer task
     * raises it to 15 after 15000 ms, and onStart reads it on return and resets it to 0.
     */
    private int jump_count_down;
    /**
     * Drives the 15-second stay check; it is cancelled in onStart when the user returns early and
     * again in onDestroy.
     */
    private Timer timer;
    /**
     * Loads and shows the full-screen video ad for the daily task of type 51, using the native ad
     * loader below.
     */
    private VideoAdUtils videoAdvertisementUtils;
    private TTAdNative mTTAdNative;

    @Override
    protected EarnPowerCoinPresenter createPresenter() {
        return new EarnPowerCoinPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_earn_power_coin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData must run before initListener, which attaches to the adapters it creates, and
        // before the task request whose result fills its lists.
        initToolbar();
        initData();
        mPresenter.requestNewTask();
        initListener();
    }

    private void initListener() {
        // New-user tasks: type 1 (notifications) and type 8 (battery optimization) must meet a
        // device condition before the claim is sent. Any other type is claimed at once, and the
        // server's answer decides between success and unfinished.
        newTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTaskBean.DataBean.NewListBean newListBean = newList.get(position);
                int type = newListBean.getType();
                // With notifications off, the tap only opens the system notification settings, and
                // the user taps again after returning. With them on, the three runtime permissions
                // are requested, and the claim is sent only if all are granted.
                if (type == 1) {
                    //开启通知
                    if (!SystemUtil.areNotificationsEnabled(mContext)) {
                        SystemUtil.jumpToNotificationSetting(mContext);
                    } else {
                        //权限
                        rxPermissions
                                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        mPresenter.toGetNewReward(type, newListBean.getPower_coin());
                                    } else {
                                        // On denial, the failure dialog's tv_granted button comes
                                        // back to OnItemClick, which asks for the permissions
                                        // again.
                                        OpenPermissionFailedDialog failedDialog = new OpenPermissionFailedDialog(mContext);
                                        dialog.setDialog(failedDialog);
                                        dialog.setOnItemClickListener(EarnPowerCoinActivity.this);
                                        dialog.showDialog();
                                        failedDialog.openBanner(EarnPowerCoinActivity.this);
                                    }
                                });
                    }
                }else if (type==8){
                    //关闭省电模式
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&&WhiteListUtils.isIgnoringBatteryOptimizations()){
                        //领取奖励
                        mPresenter.toGetNewReward(type, newListBean.getPower_coin());
                    }else{
                        // Below API 23 the check above is false, so this failure dialog always
                        // shows there. Its type 2 argument makes the tv_general_btn1 tap in
                        // OnItemClick request the battery-optimization exemption.
                        GeneralDialog generalDialog = new GeneralDialog(mContext);
                        dialog.setDialog(generalDialog);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("title", "领取失败");
                        bundle.putString("content", "点击按钮重新开启优化，没电也不错过红包");
                        bundle.putString("btn1", "点击开启");
                        dialog.setArguments(bundle);
                        dialog.setOnItemClickListener(EarnPowerCoinActivity.this);
                        dialog.showDialog();
                        generalDialog.showNativeBanner(EarnPowerCoinActivity.this);
                    }
                } else {
                    //领取新手任务奖励
                    mPresenter.toGetNewReward(type, newListBean.getPower_coin());
                }
            }
        });
        // Sends showPage "home" so MainActivity opens its home page, then closes this screen.
        tvClickBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("showPage", "home");//首页
                startActivity(intent);
                finish();
            }
        });
        tvExchangeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(ExchangeActivity.class);
                finish();
            }
        });
        // Daily tasks branch first on jump_type. 1 acts inside the app by task type, 2 claims the
        // reward and opens the URL, and 3 starts the timed external jump; any other combination
        // does nothing.
        todayTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTaskBean.DataBean.DayListBean dayListBean = dayList.get(position);
                // Types 60 and 61 under jump_type 1 claim through the two-step route:
                // getTimeStamp, then the signed dayReward built in getTimeStampSuccess.
                int jumpType = dayListBean.getJump_type();
                if (jumpType == 1) {
                    //跳转页面
                    int status = dayListBean.getType();
                    // Type 51 shows the video preloaded in requestNewTaskSuccess; the reward is
                    // claimed from that load's showSuccess callback, not here.
                    if (status == 51) {
                        //播放广告
                        videoAdvertisementUtils.showToutiaoFullScreenVideo(EarnPowerCoinActivity.this);
                    } else if (status == 52) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("showPage", "clockin");//打卡
                        startActivity(intent);
                        finish();
                    } else if (status == 53) {
                        //转盘抽奖
                        if (dayListBean.getCurNum() >= dayListBean.getTotalNum()) {
                            //次数已满，刷新列表
                            mPresenter.requestNewTask();
                        } else {
                            // Reached only while curNum is below totalNum, for example 2 of 3; at
                            // 3 of 3 the tap above just refreshes the list.
                            jumpToActivity(LuckyWheelActivity.class);//转盘抽奖
                            finish();
                        }
                    } else if (status == 54) {
                        //兑换
                        jumpToActivity(ExchangeActivity.class);
                        finish();
                    } else if (status == 55) {
                        //挑战赛
                        jumpToActivity(ChallengeCompetitionActivity.class);
                        finish();
                    } else if (status == 56) {
                        //红包群
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("showPage", "group");//红包群
                        startActivity(intent);
                        finish();
                    } else if (status == 57) {
                        //绑定银行卡
                        jumpToActivity(MyBanksActivity.class);
                        finish();
                    } else if (status == 60) {
                        //获取微信运动奖励
                        mPresenter.getTimeStamp(60);
                    }
                    else if (status == 61) {
                        //领取奖励
                        mPresenter.getTimeStamp(61);
                    }
                } else if (jumpType == 2) {
                    //领取奖励
                    mPresenter.getTimeStamp(dayListBean.getType());
                    //跳转H5
                    Intent intent = new Intent();
                    // The claim request above is sent before the page opens, so the reward does
                    // not depend on what the user does on the page. ACTION_VIEW lets the system
                    // pick an app for the URL.
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(dayListBean.getJump_url()));
                    startActivity(intent);
                } else if (jumpType == 3) {
                    int status = dayListBean.getType();
                    // Only type 62 is handled for jump_type 3; it records the jump and starts the
                    // 15-second stay check.
                    if (status == 62) {
                        //外部跳转，回来后按停留时长发奖励
                        jumpAlipay(status,dayListBean.getJump_url());
                    }
                }
            }
        });
        // Member tasks react only to type 61, which opens the member privilege screen; other types
        // ignore the tap.
        vipTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTaskBean.DataBean.NewListBean newListBean = vipList.get(position);
                int type = newListBean.getType();
                if (type == 61) {
                    jumpToActivity(VipPrivilegeActivity.class);//会员特权
                    finish();
                }
            }
        });
    }
    private void jumpAlipay(int status, String jump_url) {
        try {
            // Parses an intent: URI, then adds CATEGORY_BROWSABLE and clears any component and
            // selector it named, so the system resolves the target only from its action, data and
            // categories.
            Intent intent = Intent.parseUri(jump_url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // An exception from parsing or launching is caught below before the countdown state is
            // set, so a failed jump leaves jump_count_down, jump_type and jumpUrl untouched.
            mContext.startActivity(intent);
            //跳转成功，计时返回倒计时
            jump_count_down = 1;
            jump_type = status;
            jumpUrl = jump_url;
            // Runs on the Timer's own thread after 15000 ms. Example: the user leaves at t=0 and
            // returns at t=20 s, so onStart sees 15 and claims type 62; returning at t=8 s, it
            // still sees 1 and shows the retry dialog.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    jump_count_down = 15;
                }
            };
            timer = new Timer();
            timer.schedule(timerTask,15000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on first launch and on every return to this screen; with no pending jump
        // (0), nothing happens.
        if (jump_count_down!=0){
            if (jump_count_down >= 15){
                //停留满15秒，领取奖励
                mPresenter.getTimeStamp(62);
            }else{
                // The user returned too early. The dialog's type 2 argument and the stored jumpUrl
                // let the tv_btn tap in OnItemClick launch the same jump again, which starts a
                // fresh count.
                CommonUseDialog commonDialog = new CommonUseDialog(mContext);
                dialog.setDialog(commonDialog);
                Bundle bundle = new Bundle();
                bundle.putString("commonTitle", "奖励失败");
                bundle.putString("commonContent", "未满15秒，访问体验满15秒回来即可获得金币奖励");
                bundle.putString("commonBtn", "立即点击重新浏览");
                bundle.putInt("type", 2);
                dialog.setArguments(bundle);
                dialog.setOnItemClickListener(EarnPowerCoinActivity.this);
                dialog.showDialog();
                commonDialog.showBtnAnim();
                commonDialog.showCloseText();
                // Cancelling stops the pending task from setting 15 later, which would let some
                // later return to this screen count as a full stay.
                if (timer!=null){
                    timer.cancel();
                }
            }
            // Reset in both branches so each jump's result is acted on once.
            jump_count_down = 0;
        }
    }

    /**
     * Creates the screen's shared state: empty lists, the dialog host, the permission helper and
     * the ad helpers. It then binds each RecyclerView to an adapter over its list.
     */
    private void initData() {
        newList = new ArrayList<>();
        dayList = new ArrayList<>();
        vipList = new ArrayList<>();
        dialog = new CreateDialog(this);
        rxPermissions = new RxPermissions(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        videoAdvertisementUtils = new VideoAdUtils(this);

        //新手列表
        rvTask.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        newTaskAdapter = new NewTaskAdapter(R.layout.item_newtask, newList);
        rvTask.setAdapter(newTaskAdapter);
        //每日任务
        rvDailyTask.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The daily and member adapters use the same item layout.
        todayTaskAdapter = new TodayTaskAdapter(R.layout.dialog_today_task, dayList);
        rvDailyTask.setAdapter(todayTaskAdapter);
        //会员任务
        rvVipTask.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        vipTaskAdapter = new VipTaskAdapter(R.layout.dialog_today_task, vipList);
        rvVipTask.setAdapter(vipTaskAdapter);
    }

    private void initToolbar() {
        // The visible title comes from tvTitle, so the toolbar's own title is blanked; the
        // navigation icon simply closes the screen.
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText(R.string.earn_power_coin);

        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestNewTaskSuccess(NewTaskBean.DataBean dataBean) {
        // Checks the server's lists before filtering, so tv_no_task shows only when the server
        // sends no tasks at all. When every task is already claimed, the three sections hide
        // themselves below and this text stays hidden.
        if (dataBean.getDay_list().size()==0&& dataBean.getNew_list().size()==0&& dataBean.getVip_list().size()==0){
            tv_no_task.setVisibility(View.VISIBLE);
        }else{
            tv_no_task.setVisibility(View.GONE);
        }
        //新人任务
        newList.clear();
        // Tasks with is_get true are dropped, so adapter positions count only unclaimed tasks.
        List<NewTaskBean.DataBean.NewListBean> newListBeans = dataBean.getNew_list();
        for (NewTaskBean.DataBean.NewListBean newListBean : newListBeans) {
            if (!newListBean.isIs_get()) {
                //过滤已领取的
                newList.add(newListBean);
            }
        }
        newTaskAdapter.notifyDataSetChanged();

        // A section's title and list show only when at least one unclaimed task is left in it.
        if (newList != null && newList.size() > 0) {
            tv_new_task.setVisibility(View.VISIBLE);
            rvTask.setVisibility(View.VISIBLE);
        } else {
            tv_new_task.setVisibility(View.GONE);
            rvTask.setVisibility(View.GONE);
        }
        //每日任务
        dayList.clear();
        List<NewTaskBean.DataBean.DayListBean> dayListBeans = dataBean.getDay_list();
        for (NewTaskBean.DataBean.DayListBean dayListBean : dayListBeans) {
            if (!dayListBean.isIs_get()) {
                //过滤已领取的
                dayList.add(dayListBean);
            }
            // The preload runs for every type-51 item, including one already claimed and filtered
            // out above, once per such item. When the helper reports showSuccess, the daily claim
            // for type 51 starts; a load error is ignored.
            if (dayListBean.getType() == 51) {
                //预加载 渲染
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
        //会员任务
        vipList.clear();
        // Member tasks use the same bean type as new-user tasks and the same is_get filter.
        List<NewTaskBean.DataBean.NewListBean> vip_list = dataBean.getVip_list();
        for (NewTaskBean.DataBean.NewListBean dayListBean : vip_list) {
            if (!dayListBean.isIs_get()) {
                //过滤已领取的
                vipList.add(dayListBean);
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
    }

    /**
     * 领取新手任务成功
     */
    @Override
    public void toGetNewRewardSuccess(int taskType, int powerCoin) {
        // Each listed task type shows its own success popup and asks for the task list again, so
        // the claimed task disappears; types not listed do nothing. Case 3 falls through to 4, and
        // case 5 falls through to 6.
        switch (taskType) {
            case 1:
                //首次成功开启通知
                CommonContentDialog commonContentDialog = new CommonContentDialog(mContext);
                dialog.setDialog(commonContentDialog);
                Bundle bundle = new Bundle();
                bundle.putString("title", "领取成功");
                bundle.putString("content", "成功获得" + powerCoin + "动力币，动力币可以用于幸运转盘、3000步打卡、 红包群、钱庄等功能获得现金红包");
                dialog.setArguments(bundle);
                dialog.showDialog();
                commonContentDialog.openBanner(this);
                //刷新列表
                mPresenter.requestNewTask();
                break;
            case 2:
                //首次成功提现成功
                mPresenter.requestNewTask();
                // withdraw_type 1 makes this dialog's tv_btn tap in OnItemClick refresh the list
                // once more.
                WithDrawDialog withDrawDialog = new WithDrawDialog(mContext);
                dialog.setDialog(withDrawDialog);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("withdraw_type", 1);
                bundle2.putString("title", "成功领取");
                bundle2.putString("content", "成功完成首次提现，获得10个动力币");
                bundle2.putString("button", "确定");
                dialog.setArguments(bundle2);
                dialog.setOnItemClickListener(EarnPowerCoinActivity.this);
                dialog.showDialog();
                withDrawDialog.openBanner(this);
                break;
            case 3:
                //绑定手机
            case 4:
                //绑定邀请码
                mPresenter.requestNewTask();
                // Phone and invite binding only refresh here, because bingPhoneSuccess and
                // bingInviteSuccess already show their own popups and send this claim with
                // powerCoin 0.
                break;
            case 5:
                //首组队成功
            case 6:
                //签到成功
                CommonContentDialog dialog2 = new CommonContentDialog(mContext);
                this.dialog.setDialog(dialog2);
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "获得" + powerCoin + "个动力币");
                bundle3.putString("content", "动力币用于转盘抽奖、红包群、钱庄、" +
                        "3000步打卡活动等获得现金红包");
                dialog.setArguments(bundle3);
                this.dialog.setOnItemClickListener(((OnItemClickListener) mContext));
                this.dialog.showDialog();
                dialog2.openBanner(this);
                //刷新列表
                mPresenter.requestNewTask();
                break;
            case 7:
                //首次微信运动
                CommonContentDialog dialog3 = new CommonContentDialog(mContext);
                this.dialog.setDialog(dialog3);
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "首次成功获取微信运动");
                bundle4.putString("content", "奖励你" + powerCoin + "个动力币，动力币可以报名3000步打卡得红包、用于红包群和我的钱庄获得红包、免费兑换商品等");
                dialog.setArguments(bundle4);
                this.dialog.setOnItemClickListener(((OnItemClickListener) EarnPowerCoinActivity.this));
                this.dialog.showDialog();
                dialog3.openBanner(this);
                //刷新列表
                mPresenter.requestNewTask();
                break;
            case 8:
                //关闭省电模式
                GeneralDialog generalDialog = new GeneralDialog(mContext);
                this.dialog.setDialog(generalDialog);
                Bundle bundle5 = new Bundle();
                // type 1 here, unlike the type 2 failure dialog, so a tv_general_btn1 tap does not
                // request the battery exemption.
                bundle5.putInt("type", 1);
                bundle5.putString("title", "领取成功");
                bundle5.putString("content", "成功获得" + powerCoin + "动力币，动力币可以用于幸运转盘、" +
                        "3000步打卡、 红包群、钱庄等功能获得现金红包");
                dialog.setArguments(bundle5);
                this.dialog.showDialog();
                generalDialog.showNativeBanner(this);
                //刷新列表
                mPresenter.requestNewTask();
                break;
            case 9:
                //阅读早安新闻
                CommonContentDialog dialog4 = new CommonContentDialog(mContext);
                this.dialog.setDialog(dialog4);
                Bundle bundle6 = new Bundle();
                bundle6.putString("title", "领取成功");
                bundle6.putString("content", "成功获得" + powerCoin + "动力币");
                dialog.setArguments(bundle6);
                this.dialog.showDialog();
                dialog4.openBanner(this);
                //刷新列表
                mPresenter.requestNewTask();
                break;
        }
    }

    /**
     * 领取新手任务未完成
     */
    @Override
    public void toGetNewRewardUnFinished(int taskType) {
        // The server reports the task as not done yet, so each type sends the user to where it can
        // be done. Types 3 and 4 open input dialogs whose buttons come back to OnItemClick to bind
        // the phone number or invite code; types 1 and 8 are not handled here.
        switch (taskType) {
            case 2:
                //首次提现
                WithDrawDialog withDrawDialog = new WithDrawDialog(mContext);
                dialog.setDialog(withDrawDialog);
                Bundle bundle2 = new Bundle();
                // withdraw_type 0 means a tv_btn tap on this dialog will not refresh the list.
                bundle2.putInt("withdraw_type", 0);
                bundle2.putString("title", "领取失败");
                bundle2.putString("content", "每天最高提现￥200元现金红包，还未有提现记录");
                bundle2.putString("button", "确定");
                dialog.setArguments(bundle2);
                dialog.setOnItemClickListener(EarnPowerCoinActivity.this);
                dialog.showDialog();
                withDrawDialog.openBanner(this);
                break;
            case 3:
                PhoneVerifyDialog phoneVerifyDialog = new PhoneVerifyDialog(mContext);
                dialog.setDialog(phoneVerifyDialog);
                dialog.setOnItemClickListener(EarnPowerCoinActivity.this);
                dialog.showDialog();
                break;
            case 4:
                InviteIdDialog inviteIdDialog = new InviteIdDialog(mContext);
                dialog.setDialog(inviteIdDialog);
                dialog.setOnItemClickListener(EarnPowerCoinActivity.this);
                dialog.showDialog();
                break;
            case 5:
                //首次组队
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "group");
                startActivity(intent);
                finish();
                break;
            case 6:
                //签到运动
                jumpToActivity(ExercisePosterActivity.class);//运动海报
                finish();
                break;
            case 7:
                //首次微信运动
                ToastUtils.show("奖励失败，请重新获取微信运动");
                break;
            case 9:
                jumpToActivity(MorningActivity.class);
                finish();
                break;
        }
    }


    /**
     * 每日奖励失败
     */
    @Override
    public void dayRewardError(int taskType) {
        // Only type 61 has a failure route, to the morning news screen; other failed daily claims
        // are ignored here.
        if (taskType == 61) {
            jumpToActivity(MorningActivity.class);//早安新闻
            finish();
        }
    }

    /**
     * 手机号绑定成功
     */
    @Override
    public void bingPhoneSuccess() {
        // Claims task 3 with coin 0, which in toGetNewRewardSuccess only refreshes the list. The
        // popup below is shown at once with fixed text and does not wait for that claim.
        mPresenter.toGetNewReward(3, 0);

        //获取奖励弹窗
        CommonContentDialog commonContentDialog = new CommonContentDialog(mContext);
        dialog.setDialog(commonContentDialog);
        Bundle bundle = new Bundle();
        bundle.putString("title", "绑定手机");
        bundle.putString("content", "成功获得30个动力币奖励,\n动力币可抽奖、打卡报名、兑换红包和商品");
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(((OnItemClickListener) mContext));
        dialog.showDialog();
        commonContentDialog.openBanner(this);
    }

    @Override
    public void bingInviteSuccess() {
        // Same pattern for the invite code: claim task 4 with coin 0, then show a fixed-text popup
        // at once.
        mPresenter.toGetNewReward(4, 0);

        //获取奖励弹窗
        CommonContentDialog commonContentDialog = new CommonContentDialog(mContext);
        dialog.setDialog(commonContentDialog);
        Bundle bundle = new Bundle();
        bundle.putString("title", "绑定成功");
        bundle.putString("content", "您获得10个动力币奖励,步步挣每天可提现￥200");
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(((OnItemClickListener) mContext));
        dialog.showDialog();
        commonContentDialog.openBanner(this);
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean dataBean, int taskType) {
        // Second step of the daily claim. The server timestamp is signed with MD5 over the user
        // id, a salt constant, the timestamp and the login access token, concatenated in that
        // order, and sent with the task type to dayReward. Changing the order or any part changes
        // the hash.
        int time = dataBean.getTimeStamp();
        //签名：用户id + 盐 + 时间戳 + token
        String sign = MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT"
                + time + UserInfoUtils.getLoginData().getLogin_access_token());
        mPresenter.dayReward(time, sign, taskType);
    }

    @Override
    public void dayRewardSuccess(DayRewardBean.DataBean dataBean, int taskType) {
        //更新动力币
        double power_coin = dataBean.getUser_info().getPower_coin();
        UserInfoUtils.getLoginData().setPower_coin(power_coin);

        //刷新列表
        mPresenter.requestNewTask();

        // Types 51, 60, 61, 62 and 101 get a popup; any other type only updates the total and
        // refreshes.
        String addPowerCoin = dataBean.getUser_info().getAdd_power_coin();
        if (taskType == 51) {
            //领取看视频奖励
            dialog.setDialog(new CommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("common_title", "领取成功");
            bundle.putString("common_content", "观看完整视频成功获得" + addPowerCoin + "个动力币奖励");
            bundle.putString("common_button", "确定");
            dialog.setArguments(bundle);
            dialog.showDialog();
        } else if (taskType == 60) {
            //微信运动
            CommonContentDialog dialog2 = new CommonContentDialog(mContext);
            this.dialog.setDialog(dialog2);
            Bundle bundle3 = new Bundle();
            bundle3.putString("title", "成功获取微信运动");
            bundle3.putString("content", "奖励你" + addPowerCoin + "个动力币，动力币可以报名3000步打卡得红包、用于红包群和我的钱庄获得红包、免费兑换商品等");
            dialog.setArguments(bundle3);
            this.dialog.setOnItemClickListener(((OnItemClickListener) mContext));
            this.dialog.showDialog();
            dialog2.openBanner(this);
        } else if (taskType == 101) {
            dialog.setDialog(new CommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("common_title", "领取成功");
            bundle.putString("common_content", "成功获得" + addPowerCoin + "个动力币奖励");
            bundle.putString("common_button", "确定");
            dialog.setArguments(bundle);
            dialog.showDialog();
        } else if (taskType == 61||taskType == 62) {
            //领取奖励
            dialog.setDialog(new CommonDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("common_title", "领取成功");
            bundle.putString("common_content", "成功获得" + addPowerCoin + "个动力币奖励");
            bundle.putString("common_button", "确定");
            dialog.setArguments(bundle);
            dialog.showDialog();
        }
    }

    /**
     * 上传今日步数
     */
    @Override
    public void unTodaySyncStep() {
        // Saves the coin amount of the type-60 daily item under acquire_chat_reward before leaving
        // for the mini program. With several such items the last one wins; with none, the stored
        // value stays as it was.
        if (dayList!=null&&dayList.size()>0){
            for (NewTaskBean.DataBean.DayListBean dayListBean : dayList) {
                if (dayListBean.getType()==60) {//微信运动
                    SpUtils.saveString("acquire_chat_reward",String.valueOf(dayListBean.getPower_coin()));
                }
            }
        }
        // The mini program page receives the saved user_id and the app channel as query
        // parameters.
        String path = "/pages/me/syncStep/syncStep?appUid="+ SpUtils.getString("user_id")+"&channel="+SystemUtil.getChannel(mContext);
        IWXAPI api = AppConfig.api;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // isRegular selects the release build of the mini program; otherwise the test build opens.
        if (AppConfig.isRegular){
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        }else{
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        }
        api.sendReq(req);
        // Records in shared AppConfig that the daily flow started this launch (4); unNewSyncStep
        // sets 3 for the first-time flow.
        AppConfig.acquireWechatStep = 4;
    }
    /**
     * 首次上传步数
     */
    @Override
    public void unNewSyncStep(int powerCoin) {
        // Same launch as unTodaySyncStep, but the reward amount comes from the caller rather than
        // from dayList.
        SpUtils.saveString("acquire_chat_reward",String.valueOf(powerCoin));
        String path = "/pages/me/syncStep/syncStep?appUid="+ SpUtils.getString("user_id")+"&channel="+SystemUtil.getChannel(mContext);
        IWXAPI api = AppConfig.api;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (AppConfig.isRegular){
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        }else{
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        }
        api.sendReq(req);
        AppConfig.acquireWechatStep = 3;
    }

    @Override
    public void OnItemClick(int pos, View view, Bundle bundle) {
        // Popups on this screen route their button taps here. The view id says which button was
        // pressed, and the bundle carries its inputs.
        switch (view.getId()) {
            case R.id.btn_invite_confirm:
                //邀请码确定
                String invite_id = bundle.getString("invite_id");
                mPresenter.bindInvite(invite_id);
                break;
            case R.id.btn_phone_verify:
                //手机号确定
                String phone_num = bundle.getString("phone_num");
                String phone_verify = bundle.getString("phone_verify");
                mPresenter.bindPhone(phone_num, phone_verify);
                break;
            // tv_btn is shared by the withdraw dialog and the too-short retry dialog.
            // Bundle.getInt gives 0 for a missing key, so each check matches only when its key
            // holds that value: withdraw_type 1 refreshes the list, and type 2 with a saved
            // jumpUrl relaunches the jump.
            case R.id.tv_btn:
                int withdrawType = bundle.getInt("withdraw_type");
                if (withdrawType == 1) {
                    //刷新列表
                    mPresenter.requestNewTask();
                }
                int type = bundle.getInt("type");
                if (type == 2&&!TextUtils.isEmpty(jumpUrl)) {
                    //重新跳转
                    jumpAlipay(jump_type, jumpUrl);
                }
                break;
            // Requests a verification code for the typed phone number; the binding itself happens
            // later through btn_phone_verify.
            case R.id.tv_phone_acqurie_verify:
                String phoneNum = bundle.getString("phone_num");
                mPresenter.getCode(phoneNum);
                break;
            // Asks for the three permissions again and ignores the result, so the user must tap
            // the type-1 task again to claim.
            case R.id.tv_granted:
                //权限
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                        });
                break;
            case R.id.tv_general_btn1:
                // type 2 comes from the battery failure dialog in the new-task click handler; on
                // API 23 and above, the tap opens the system request to ignore battery
                // optimizations.
                int type2 = bundle.getInt("type");
                if (type2==2){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        WhiteListUtils.requestIgnoreBatteryOptimizations();//首次没设置的话跳转系统优化弹窗
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending 15-second task so it cannot run after the screen is gone.
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
        }
    }
}
