/*
 * Shows a bank screen where the user's staff build keys at a given speed, keys are paid out, and
 * staff are activated with coins or reward videos. init sets up the views and asks the presenter
 * for bank data. requestBankInfoSuccess fills the views and starts up to three kinds of timed
 * message chains on mHandler: a rotating user banner, a counter that ticks every second, and
 * per-staff countdowns. Activation and withdrawal both first fetch a server timestamp, which
 * getTimeStampSuccess signs and routes to actBank or getMoney by its type value. When a counter
 * ends, an activation succeeds or the screen restarts, pending messages are dropped and the data
 * is fetched again, which starts fresh chains.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.adapter.EmployeeAdapter;
import com.ww.bubuzheng.bean.ActBankBean;
import com.ww.bubuzheng.bean.BankGetMoneyBean;
import com.ww.bubuzheng.bean.MyBanksBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.net.Urls;
import com.ww.bubuzheng.presenter.MyBanksPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.NetErrorDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.BanksCommonContentDialog;
import com.ww.bubuzheng.ui.widget.commondialog.CommonTwoButtonDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.AddSpeedDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.StartUpMoneyDialog;
import com.ww.bubuzheng.ui.widget.taskdialog.TreasureDialog;
import com.ww.bubuzheng.utils.AdvertisementUtils.IVideoCallback;
import com.ww.bubuzheng.utils.AdvertisementUtils.VideoAdUtils;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the click listener for its own views and for the dialogs
 * it opens through the shared CreateDialog.
 */
public class MyBanksActivity extends BaseActivity<MyBanksView, MyBanksPresenter> implements MyBanksView, View.OnClickListener, OnItemClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_employee)
    RecyclerView rv_employee;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.employee)
    LinearLayout employee;
    @BindView(R.id.anb_native_banner)
    AdvertisementNativeBanner anb_native_banner;
    @BindView(R.id.tv_banks_balance)
    TextView tv_banks_balance;
    @BindView(R.id.tv_da_speed)
    TextView tv_da_speed;
    @BindView(R.id.tv_dazao_num)
    TextView tv_dazao_num;
    @BindView(R.id.iv_hammer)
    ImageView iv_hammer;
    @BindView(R.id.tv_key_num)
    TextView tv_key_num;
    @BindView(R.id.iv_venture_list)
    ImageView iv_venture_list;
    @BindView(R.id.tv_add_speed)
    TextView tv_add_speed;
    @BindView(R.id.rl_withdraw)
    RelativeLayout rl_withdraw;
    @BindView(R.id.iv_bank_guidance)
    ImageView iv_bank_guidance;

    @BindView(R.id.ll_fliper)
    LinearLayout ll_fliper;
    @BindView(R.id.iv_fliper)
    ImageView ivFliper;
    @BindView(R.id.tv_fliper)
    TextView tvFliper;
    @BindView(R.id.tv_start_up_guize)
    TextView tv_start_up_guize;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.tv_to_withdraw)
    TextView tv_to_withdraw;
    @BindView(R.id.pb_dz_speed)
    ProgressBar pbDzSpeed;

    /**
     * Created once in initData and reused for the banner ad and for every reward video load.
     */
    private TTAdNative mTTAdNative;
    private EmployeeAdapter employeeAdapter;
    /**
     * The same list instance is handed to employeeAdapter in initData, so it is only ever updated
     * in place (clear then addAll); reassigning it would leave the grid showing old data. Its
     * positions are the staff indexes used by the item click, getTimeStampSuccess, actBankSuccess
     * and handler message 2.
     */
    private List<MyBanksBean.DataBean.StaffListBean> staffList;

    /**
     * One holder reused for every popup; each use sets a new dialog, then arguments and listener,
     * before showDialog.
     */
    private CreateDialog dialog;
    private VideoAdUtils videoAdvertisementUtils;
    /**
     * Key count from the latest response; the withdraw button only requests a payout when it is
     * above zero.
     */
    private int keyNums;
    /**
     * Index of the next banner entry in userList for handler message 0; reset to 0 on each data
     * load.
     */
    private int auto_circulation = 0;
    /**
     * Read by handler message 0 for the rotating banner and refilled in place on each load.
     */
    private List<MyBanksBean.DataBean.UserListBean> userList;
    /**
     * Coin balance from the last bank data, compared with a staff member's act_need_val when a
     * coin activation is tapped.
     */
    private double power_coin;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_banks;
    }

    @Override
    protected MyBanksPresenter createPresenter() {
        return new MyBanksPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        // initData must run before the request because requestBankInfoSuccess writes into
        // staffList, userList, employeeAdapter and dialog; it must also precede initListener,
        // which attaches to employeeAdapter.
        initData();
        mPresenter.requestBankInfo();
        initListener();
    }

    private void initData() {
        userList = new ArrayList<>();
        staffList = new ArrayList<>();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
        // The scale animation on the withdraw button is started once here and is not restarted on
        // reloads.
        rl_withdraw.startAnimation(animation);

        dialog = new CreateDialog(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        anb_native_banner.loadToutiaoExpressAd(this, mTTAdNative, 5, 5);
        videoAdvertisementUtils = new VideoAdUtils(mContext);
        // Staff are laid out as a vertical grid of five columns.
        rv_employee.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        employeeAdapter = new EmployeeAdapter(R.layout.item_employee, staffList);
        rv_employee.setAdapter(employeeAdapter);
    }

    private void initListener() {
        tv_add_speed.setOnClickListener(this);
        iv_venture_list.setOnClickListener(this);
        rl_withdraw.setOnClickListener(this);
        tv_start_up_guize.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
        tv_back_home.setOnClickListener(this);
        tv_to_withdraw.setOnClickListener(this);
        iv_bank_guidance.setOnClickListener(this);
        employeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 0 allows activation and status 2 gets the once-a-day toast; any other
                // status, such as 1, which has a running countdown, does nothing on tap.
                if (staffList.get(position).getStatus() == 0) {
                    if (staffList.get(position).getAct_type() == 1) {//动力币激活
                        if (power_coin >= staffList.get(position).getAct_need_val()) {//如果动力币大于或等于当前需要激活员工，则可以激活
                            mPresenter.getTimeStamp(position, 1);
                        } else {
                            // With too few coins, the reward video is only loaded here. It is
                            // shown later when the user picks the second dialog button (see
                            // OnItemClick), and a completed view activates with from_type 3 rather
                            // than 1.
                            videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_REWARD_VIDEO_CODE_ID", new IVideoCallback() {
                                @Override
                                public void showSuccess() {
                                    mPresenter.getTimeStamp(position, 3);
                                }

                                @Override
                                public void loadError() {
                                    dialog.setDialog(new NetErrorDialog(mContext));
                                    dialog.showDialog();
                                }
                            });
                            dialog.setDialog(new CommonTwoButtonDialog(mContext));
                            Bundle bundle = new Bundle();
                            bundle.putString("common_title", "激活失败");
                            // The shortfall is truncated to int: act_need_val 50 with power_coin
                            // 32.5 gives 17.5, shown as 17.
                            bundle.putString("common_content", staffList.get(position).getAct_need_val() + "个动力币激活，还差" + (int) (staffList.get(position).getAct_need_val() - power_coin) + "个动力币，返回首页步数换动力币");
                            bundle.putString("common_button1", "回首页");
                            bundle.putString("common_button2", "看视频激活");
                            bundle.putInt("view_height", 20);
                            // The dialog's button taps arrive in OnItemClick of this activity.
                            dialog.setOnItemClickListener(MyBanksActivity.this);
                            dialog.setArguments(bundle);
                            dialog.showDialog();
                        }
                    } else if (staffList.get(position).getAct_type() == 2) {  //视频激活
                        // For video-type staff the ad is loaded and then shown right away; a
                        // completed view activates with from_type 2.
                        videoAdvertisementUtils.loadToutiaoRewardVideo(mTTAdNative, "YOUR_REWARD_VIDEO_CODE_ID", new IVideoCallback() {
                            @Override
                            public void showSuccess() {
                                mPresenter.getTimeStamp(position, 2);
                            }

                            @Override
                            public void loadError() {
                                dialog.setDialog(new NetErrorDialog(mContext));
                                dialog.showDialog();
                            }
                        });
                        videoAdvertisementUtils.showToutiaoRewardVideo(MyBanksActivity.this);
                    }
                } else if (staffList.get(position).getStatus() == 2) {
                    ToastUtils.show("每个员工每天只能激活一次");
                }
            }
        });
    }

    /*****设置ToolBar*****/
    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText(R.string.my_banks);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        // The back arrow just closes this screen.
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void requestBankInfoSuccess(MyBanksBean.DataBean dataBean) {
        MyBanksBean.DataBean.UserInfoBean userInfoBean = dataBean.getUser_info();
        List<MyBanksBean.DataBean.StaffListBean> staff_list = dataBean.getStaff_list();
        List<MyBanksBean.DataBean.UserListBean> user_list = dataBean.getUser_list();
        String top_money = userInfoBean.getTop_money();
        int curr_make_num = userInfoBean.getCurr_make_num();
        int total_make_num = userInfoBean.getTotal_make_num();
        int make_speed = userInfoBean.getMake_speed();
        int key_num = userInfoBean.getKey_num();
        // Stored in the field so later coin-activation taps compare against this balance.
        power_coin = userInfoBean.getPower_coin();
        tv_banks_balance.setText(("￥" + top_money));
        // The counter is shown as current over total, with the current number enlarged and
        // highlighted.
        tv_dazao_num.setText(Html.fromHtml("<big><font color='#E74E12'>" + curr_make_num + "</font></big>" + "/" + total_make_num));
        //当速度为0或者16时只显示当前速度，否则同时显示再激活1个后的倍数
        if ((make_speed == 0) || (make_speed == 16)) {
            tv_da_speed.setText(Html.fromHtml("当前速度:<font color='#E74E12'>" + make_speed + "</font>倍"));
        } else {
            tv_da_speed.setText(Html.fromHtml("当前速度:<font color='#E74E12'>" + make_speed + "</font>倍 再激活1个:<font color='#E74E12'>" + make_speed * 2 + "</font>倍"));
        }
        keyNums = key_num;
        tv_key_num.setText("" + key_num);
        //判断速度，只有速度大于0时锤子才执行动画
        iv_hammer.clearAnimation();
        if (make_speed > 0) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hammer_rotate);
            iv_hammer.startAnimation(animation);
        }
        // Float division keeps the fraction: 30 of 120 gives 0.25, so 25 percent, where integer
        // division would give 0 until complete.
        pbDzSpeed.setProgress((int) ((float) curr_make_num / total_make_num * 100));
        //员工列表
        staffList.clear();
        // Refilled in place because employeeAdapter holds this same list.
        staffList.addAll(staff_list);
        employeeAdapter.notifyDataSetChanged();
        //马上启动一个动画执行队列
        mHandler.removeCallbacksAndMessages(null);
        if (user_list != null && user_list.size() > 0) {
            ll_fliper.clearAnimation();
            userList.clear();
            userList.addAll(user_list);
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_fliper);
            ll_fliper.startAnimation(anim);

            Message message = new Message();
            message.what = 0;
            // The index is reset so the banner restarts from the first entry of the new list.
            auto_circulation = 0;
            mHandler.sendMessage(message);
        }
        // The counter ticks only at nonzero speed; its state travels in the message bundle rather
        // than in fields, and each tick reposts the updated count.
        if (make_speed != 0) {
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putInt("make_speed", make_speed);
            bundle.putInt("curr_make_num", curr_make_num);
            bundle.putInt("total_make_num", total_make_num);
            message.setData(bundle);
            mHandler.sendMessageDelayed(message, 1000);
        }
        if (!TextUtils.isEmpty(dataBean.getTip_sys_msg())) {
            ToastUtils.show(dataBean.getTip_sys_msg());
        }
        //某个员工的激活倒计时
        for (int i = 0; i < staffList.size(); i++) {
            // Each staff member with status 1 gets its own one-second chain, keyed by its position
            // in staffList.
            if (staffList.get(i).getStatus() == 1) {
                Message message = new Message();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putInt("staff_type", i);
                message.setData(bundle);
                mHandler.sendMessageDelayed(message, 1000);
            }
        }
        // The startup dialog appears only when the response sets this flag.
        if (dataBean.isIs_tip_bank_startup()) {
            dialog.setDialog(new StartUpMoneyDialog(this));
            dialog.showDialog();
        }
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean data, int type, int from_type) {
        int time_stamp = data.getTimeStamp();
        // The sign is the MD5 of user id, the literal in the middle, timestamp and login token,
        // concatenated in that order; the presenter sends the timestamp and sign together.
        String token = UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + time_stamp + UserInfoUtils.getLoginData().getLogin_access_token();
        String sign = MD5.getMD5(token);
        // 100 comes from the withdraw click. Any other type is a staff position whose type field
        // is sent with from_type (1 coins, 2 video staff, 3 video after too few coins); the
        // position is passed on so actBankSuccess can read that staff member.
        if (type == 100) {//为100代表点击提现按钮
            mPresenter.getMoney(time_stamp, sign);
        } else if (staffList != null) {
            int staff_type = staffList.get(type).getType();
            mPresenter.actBank(time_stamp, sign, staff_type, from_type, type);
        }
    }

    @Override
    public void getMoneySuccess(BankGetMoneyBean.DataBean dataBean) {
        // A payout updates keys and balance straight from its own response, with no full reload.
        BankGetMoneyBean.DataBean.UserInfoBean user_info = dataBean.getUser_info();
        double get_money = user_info.getGet_money();
        int key_num = user_info.getKey_num();
        String top_money = user_info.getTop_money();
        keyNums = key_num;
        tv_key_num.setText("" + key_num);
        tv_banks_balance.setText("￥" + top_money);
        dialog.setDialog(new TreasureDialog(this));
        Bundle bundle = new Bundle();
        bundle.putDouble("get_money", get_money);
        dialog.setArguments(bundle);
        // The treasure dialog's buttons are handled in OnItemClick.
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    @Override
    public void actBankSuccess(ActBankBean.DataBean dataBean, int from, int type) {
        // This local shadows the field; the field is only refreshed by the reload below.
        double power_coin = dataBean.getUser_info().getPower_coin();
        UserInfoUtils.getLoginData().setPower_coin(power_coin);
        //主要是看以哪种方式激活的，采取不同的弹框
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.requestBankInfo();
        // Sources 1 and 3 share a text quoting the act_need_val of the staff member at position
        // type; source 2 gets its own text.
        if (from == 1 || from == 3) {//动力币激活弹框
            dialog.setDialog(new BanksCommonContentDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("title", "激活成功");
            bundle.putString("content", "本次激活扣除" + staffList.get(type).getAct_need_val() + "个动力币，同时激活5个员工，仅需38分钟打造出钥匙");
            dialog.setArguments(bundle);
            dialog.showDialog();
        } else if (from == 2) {//第二种看视频激活
            dialog.setDialog(new BanksCommonContentDialog(mContext));
            Bundle bundle = new Bundle();
            bundle.putString("title", "激活成功");
            bundle.putString("content", "5个员工同时激活，速度最快，仅需38分钟打造出钥匙");
            dialog.setArguments(bundle);
            dialog.showDialog();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen, such as a video, web page or the venture list, clears the
        // chains and reloads the data.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.requestBankInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_venture_list:
                jumpToActivity(VentureListActivity.class);
                break;
            case R.id.tv_add_speed:
                dialog.setDialog(new AddSpeedDialog(this));
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                dialog.setArguments(bundle1);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.rl_withdraw:
                if (keyNums > 0) { //如果钥匙大于0，则请求提现
                    // 100 selects the withdraw branch in getTimeStampSuccess, which does not read
                    // the 10 passed as from_type.
                    mPresenter.getTimeStamp(100, 10);
                } else {
                    // With no keys, the guidance image is shown instead; tapping it hides it
                    // again.
                    iv_bank_guidance.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_start_up_guize:
                Bundle bundle2 = new Bundle();
                // Opens the rule page in the in-app web screen.
                bundle2.putString("url", Urls.RULE_TYPE6);
                jumpToActivity(WebPageActivity.class, bundle2);
                break;
            case R.id.tv_rule:
                dialog.setDialog(new AddSpeedDialog(this));
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                dialog.setArguments(bundle);
                dialog.setOnItemClickListener(this);
                dialog.showDialog();
                break;
            case R.id.tv_back_home:
                // Goes back to the home tab through the showPage extra and finishes this screen so
                // it is not left on the stack.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_to_withdraw:
                // Same as above, but opens the "my" tab.
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("showPage", "my");
                startActivity(intent1);
                finish();
                break;
            case R.id.iv_bank_guidance:
                iv_bank_guidance.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (anb_native_banner != null) {
            // The banner ad is released and the field nulled so its view is not reused after
            // destroy.
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
        // Dropping pending messages keeps delayed ticks from touching views or the presenter after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void OnItemClick(int position, View mView, Bundle bundle) {
        // Several dialogs report here, so the action is chosen by the id of the clicked view.
        switch (mView.getId()) {
            case R.id.tv_btn1:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_btn2:
                // Shows the reward video loaded in the coin-shortfall branch, whose success
                // activates with from_type 3.
                videoAdvertisementUtils.showToutiaoRewardVideo(MyBanksActivity.this);
                break;
            case R.id.tv_bank_rule_btn:
                jumpToActivity(VipPrivilegeActivity.class);
                break;
            case R.id.btn_withdraw:
                Intent intents = new Intent(this, MainActivity.class);
                intents.putExtra("showPage", "my");
                startActivity(intents);
                finish();
                break;
        }
    }

    /**
     * Built without a Looper argument, so it binds to the thread creating the activity (the main
     * thread) and its messages may update views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With three entries, entries 0 and 1 are shown, then the second branch shows
                    // entry 2 and resets to 0, each 6 seconds apart; with a single entry the
                    // second branch runs every time.
                    if (auto_circulation < userList.size() - 1) {
                        tvFliper.setText(userList.get(auto_circulation).getDesc());
                        ImageLoaderManager.loadCircleImage(mContext, userList.get(auto_circulation).getFace_url(), ivFliper);
                        auto_circulation++;
                        mHandler.sendEmptyMessageDelayed(0, 6000);
                    } else if (auto_circulation == userList.size() - 1) {
                        tvFliper.setText(userList.get(userList.size() - 1).getDesc());
                        ImageLoaderManager.loadCircleImage(mContext, userList.get(userList.size() - 1).getFace_url(), ivFliper);
                        auto_circulation = 0;
                        mHandler.sendEmptyMessageDelayed(0, 6000);
                    }
                    break;
                case 1:
                    Bundle bundle = msg.getData();
                    int make_speed = bundle.getInt("make_speed");
                    int curr_make_num = bundle.getInt("curr_make_num");
                    int total_make_num = bundle.getInt("total_make_num");
                    // Example: curr 90, speed 4, total 100 goes to 94, then 98, then 102; that
                    // reaches the total and triggers a reload instead of a display update.
                    curr_make_num = curr_make_num + make_speed;
                    if (curr_make_num >= total_make_num) {
                        // This also stops the banner and staff countdowns; the reload's success
                        // handler starts them again.
                        mHandler.removeCallbacksAndMessages(null);
                        mPresenter.requestBankInfo();
                    } else {
                        tv_dazao_num.setText(Html.fromHtml("<big><font color='#E74E12'>" + curr_make_num + "</font></big>" + "/" + total_make_num));
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("make_speed", make_speed);
                        bundle1.putInt("curr_make_num", curr_make_num);
                        bundle1.putInt("total_make_num", total_make_num);
                        message.setData(bundle1);
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
                case 2:
                    int staff_type = msg.getData().getInt("staff_type");
                    int count_down_time = staffList.get(staff_type).getCount_down_time();
                    // The decrement is written into the bean so the adapter binds the new value;
                    // the payload passed is the value before the decrement.
                    staffList.get(staff_type).setCount_down_time(count_down_time - 1);
                    employeeAdapter.notifyItemChanged(staff_type, count_down_time);
                    if (staffList.get(staff_type).getCount_down_time() <= 0) {
                        // Any staff member reaching zero clears every chain, including other
                        // countdowns, and the reload rebuilds them all from server data.
                        mHandler.removeCallbacksAndMessages(null);
                        mPresenter.requestBankInfo();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("staff_type", staff_type);
                        message.setData(bundle2);
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
