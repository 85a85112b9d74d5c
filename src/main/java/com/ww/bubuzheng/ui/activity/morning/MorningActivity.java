/*
 * Runs the morning clock-in challenge screen, which has three tabs whose labels show the 2, 5 and
 * 10 tiers. Selecting a tab through updateTab records it in currentSelected and asks
 * MorningPresenter for that tier's match info. getClockMatchInfoSuccess then stores page_status,
 * sign_info, clock_info and the rule image URL, and switches between the sign-up panel (status 1)
 * and the clock-in panel (status 2). Click handlers read that stored state, so sign-up and
 * clock-in act only in the matching status. Callbacks for clock-in, reward withdrawal and account
 * binding reload the tab or chain further requests, and a Handler drives a per-second countdown
 * that reloads the tab when it reaches zero.
 */
package com.ww.bubuzheng.ui.activity.morning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.OpenAuthTask;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockMatchInfoBean;
import com.ww.bubuzheng.bean.WithdrawClockBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.presenter.MorningPresenter;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.activity.WebPageActivity;
import com.ww.bubuzheng.ui.activity.clockpay.ClockPayActivity;
import com.ww.bubuzheng.ui.activity.clockrecord.ClockRecordActivity;
import com.ww.bubuzheng.ui.activity.clockrule.ClockRuleActivity;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.CommonUseDialog;
import com.ww.bubuzheng.ui.widget.morning.MorningSuccessDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.TimeUtils;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own MorningView for presenter results and as the click listener for the success and
 * failure dialogs.
 */
public class MorningActivity extends BaseActivity<MorningView, MorningPresenter> implements MorningView, OnItemClickListener {

    @BindView(R.id.tv_red_time)
    TextView tvRedTime;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_ten_top_hint)
    TextView tvTenTopHint;
    @BindView(R.id.tv_bottom1)
    TextView tvBottom1;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.five_red_dot)
    View fiveRedDot;
    @BindView(R.id.tv_clock_title1)
    TextView tvClockTitle1;
    @BindView(R.id.tv_clock_num1)
    TextView tvClockNum1;
    @BindView(R.id.tv_clocked_people1)
    TextView tvClockedPeople1;
    @BindView(R.id.tv_match_rule1)
    TextView tvMatchRule1;
    @BindView(R.id.tv_match_record1)
    TextView tvMatchRecord1;

    @BindView(R.id.ll_content_unclock)
    LinearLayout llContentUnclock;
    @BindView(R.id.tv_clock_time)
    TextView tvClockTime;
    @BindView(R.id.tv_total_money1)
    TextView tvTotalMoney1;
    @BindView(R.id.ll_clock_in)
    LinearLayout llClockIn;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_match_rule2)
    TextView tvMatchRule2;
    @BindView(R.id.tv_match_record2)
    TextView tvMatchRecord2;
    @BindView(R.id.ll_content_clocked)
    LinearLayout llContentClocked;
    @BindView(R.id.tv_clock_num2)
    TextView tvClockNum2;
    @BindView(R.id.tv_total_money2)
    TextView tvTotalMoney2;
    @BindView(R.id.tv_clock_main1)
    TextView tvClockMain1;
    @BindView(R.id.tv_rule3)
    TextView tvRule3;
    @BindView(R.id.tv_bottom2)
    TextView tvBottom2;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.tv_clock_count_down)
    TextView tvClockCountDown;
    @BindView(R.id.tv_clock_title2)
    TextView tvClockTitle2;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;

    //当前选中的 tab
    private int currentSelected;
    /**
     * A value of 1 means the sign-up panel is shown and 2 the clock-in panel. It gates
     * onClickEntryClock, onClickClockIn and the dialog button, and it is set only from the latest
     * match info.
     */
    private int page_status;
    private CreateDialog mDialog;
    private String rule_pic_url;
    /**
     * Sign-up and clock-in details are assigned only when the response has the matching status, so
     * each keeps its last value after the status changes. For that reason the click handlers check
     * page_status as well as null before using them.
     */
    private ClockMatchInfoBean.DataBean.SignInfoBean sign_info;
    private ClockMatchInfoBean.DataBean.ClockInfoBean clock_info;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;

    @Override
    protected MorningPresenter createPresenter() {
        return new MorningPresenter(this);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // initData runs first, so the dialog helper exists and tab 1 is requested before the
        // listeners are attached.
        initData();
        initToolbar();
        initListener();
    }


    private void initListener() {
        // Tab numbers 1 to 3 are the values stored in currentSelected and sent to the presenter
        // and to the record, pay and success screens.
        tvTab1.setOnClickListener(v -> {
            onTabClick(1);
        });
        tvTab2.setOnClickListener(v -> {
            onTabClick(2);
        });
        tvTab3.setOnClickListener(v -> {
            onTabClick(3);
        });
        tvApply.setOnClickListener(v -> {
            onClickEntryClock();
        });
        tvMatchRule1.setOnClickListener(v -> {
            onClickRule();
        });
        tvMatchRecord1.setOnClickListener(v -> {
            onClickRecord();
        });
        llClockIn.setOnClickListener(v -> {
            onClickClockIn();
        });
        tvMatchRule2.setOnClickListener(v -> {
            onClickRule();
        });
        tvMatchRecord2.setOnClickListener(v -> {
            onClickRecord();
        });
        // The two bottom buttons return to MainActivity with different showPage extras: 1 passes
        // home and 2 passes my.
        tvBottom1.setOnClickListener(v -> {
            onClickBackBtn(1);
        });
        tvBottom2.setOnClickListener(v -> {
            onClickBackBtn(2);
        });
        ivKefu.setOnClickListener(v -> {
            onClickkefuBtn();
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_morning;
    }


    private void initToolbar() {
        toolBar.setTitle("");
        tvTitle.setText("健康早起打卡挑战");
        tvTitle.setTextColor(getResources().getColor(R.color.black_font));
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.black_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    private void initData() {
        // Creates the single dialog helper that every later dialog reuses, then selects and loads
        // tab 1.
        mDialog = new CreateDialog(this);
        updateTab(1);
    }

    public void onClickBackBtn(int page) {
        switch (page) {
            case 1:
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
                break;
            case 2:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("showPage", "my");
                startActivity(intent1);
                finish();
                break;
        }
    }

    public void onClickkefuBtn() {
        // Opens a fixed customer-service web page in WebPageActivity through the url extra.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
        jumpToActivity(WebPageActivity.class, bundle);
    }

    public void onClickRecord() {
        Bundle bundle = new Bundle();
        // Passes the current tier to the record screen under the currentSelected key.
        bundle.putInt("currentSelected", currentSelected);
        jumpToActivity(ClockRecordActivity.class, bundle);
    }

    public void onClickRule() {
        // Does nothing until match info has supplied a non-empty rule image URL.
        if (!TextUtils.isEmpty(rule_pic_url)){
            Bundle bundle = new Bundle();
            bundle.putString("rule_img", rule_pic_url);
            jumpToActivity(ClockRuleActivity.class, bundle);
        }
    }

    public void onClickEntryClock() {
        // Sign-up payment opens only on the sign-up panel (page_status 1) and only after sign_info
        // has arrived. The failure dialog's button builds the same extras in OnItemClick.
        if (page_status == 1) {
            if (sign_info != null) {
                Intent intent1 = new Intent(mContext, ClockPayActivity.class);
                intent1.putExtra("sign_info", sign_info);
                intent1.putExtra("currentSelected", currentSelected);
                startActivity(intent1);
            }
        }
    }

    public void onClickClockIn() {
        // Clock-in goes to the presenter only on the clock-in panel, with the tier and the request
        // date taken from the last clock_info.
        if (clock_info!=null){
            if (page_status == 2) {
                mPresenter.clockIn(currentSelected, clock_info.getRequest_clock_date());
            }
        }
    }

    private void updateTab(int currentSelected) {
        // The chosen tab gets the on background and red text, and the other tabs get the off
        // background and black text.
        tvTab1.setBackground(currentSelected == 1 ? getResources().getDrawable(R.mipmap.clock_tab_on) : getResources().getDrawable(R.mipmap.clock_tab_off));
        tvTab2.setBackground(currentSelected == 2 ? getResources().getDrawable(R.mipmap.clock_tab_on) : getResources().getDrawable(R.mipmap.clock_tab_off));
        tvTab3.setBackground(currentSelected == 3 ? getResources().getDrawable(R.mipmap.clock_tab_on) : getResources().getDrawable(R.mipmap.clock_tab_off));
        tvTab1.setTextColor(currentSelected == 1 ? getResources().getColor(R.color.red_font) : getResources().getColor(R.color.black_font));
        tvTab2.setTextColor(currentSelected == 2 ? getResources().getColor(R.color.red_font) : getResources().getColor(R.color.black_font));
        tvTab3.setTextColor(currentSelected == 3 ? getResources().getColor(R.color.red_font) : getResources().getColor(R.color.black_font));
        // The field is updated before the request, so later callbacks and clicks use the new tier.
        this.currentSelected = currentSelected;
        // Every call reloads from the presenter, which is how onRestart, clockInSuccess and the
        // countdown refresh the page.
        mPresenter.getClockMatchInfo(this.currentSelected);
    }


    public void onTabClick(int tab) {
        // Reselecting the tab already shown does not reload it.
        if (tab != currentSelected) {
            updateTab(tab);
        }
    }


    @Override
    public void getClockMatchInfoSuccess(ClockMatchInfoBean.DataBean data) {
        // Replaces the stored rule URL and page status with the new response, then rebuilds the
        // visible panel.
        String red_tip_con = data.getRed_tip_con();
        boolean is_five_red = data.isIs_five_red();
        rule_pic_url = data.getRule_pic_url();
        page_status = data.getPage_status();
        // Stops the button pulse and any countdown still queued from the previous response, so a
        // reload or a tab switch does not leave the old countdown running beside a new one.
        tvApply.clearAnimation();
        mHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(red_tip_con)) {
            tvTenTopHint.setText(red_tip_con);
        }
        // The top hint is hidden when its text is empty or null; otherwise it shows the new text.
        tvTenTopHint.setVisibility(TextUtils.isEmpty(red_tip_con)?View.GONE:View.VISIBLE);
        fiveRedDot.setVisibility(is_five_red ? View.VISIBLE : View.GONE);
        if (page_status == 1) {
            llContentUnclock.setVisibility(View.VISIBLE);
            llContentClocked.setVisibility(View.GONE);
            tvClockTitle1.setText(data.getSign_info().getTitle());
            sign_info = data.getSign_info();
            // The headline, share label and record link follow the tier: tab 1 shows 2, tab 2
            // shows 5 and tab 3 shows 10. Any other value leaves the earlier text in place.
            switch (currentSelected) {
                case 1:
                    tvClockMain1.setText("明天2元早起挑战");
                    tvRule3.setText("瓜分>￥2");
                    tvMatchRecord1.setText("2元挑战记录 >");
                    break;
                case 2:
                    tvClockMain1.setText("明天5元早起挑战");
                    tvRule3.setText("瓜分>￥5");
                    tvMatchRecord1.setText("5元挑战记录 >");
                    break;
                case 3:
                    tvClockMain1.setText("明天10元早起挑战");
                    tvRule3.setText("瓜分>￥10");
                    tvMatchRecord1.setText("10元挑战记录 >");
                    break;
            }
            tvTotalMoney1.setText("￥" + data.getSign_info().getTotal_money());
            tvClockedPeople1.setText("已有" + data.getSign_info().getSign_num() + "人报名");
            tvClockNum1.setText(data.getSign_info().getClock_date());
            // Starts the scale animation on the sign-up button, and the next response clears it.
            Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.btn_scale_anim);
            tvApply.setAnimation(shakeAnim);
        } else if (page_status == 2) {
            llContentUnclock.setVisibility(View.GONE);
            llContentClocked.setVisibility(View.VISIBLE);
            tvClockTitle2.setText(data.getClock_info().getTitle());
            tvBtn2.setText(data.getClock_info().getBtn_name());
            clock_info = data.getClock_info();
            // A positive count_down_times starts the Handler loop at once. Zero or less clears the
            // countdown text and schedules no refresh.
            if (data.getClock_info().getCount_down_times() > 0) {
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("count_down_times", data.getClock_info().getCount_down_times());
                message.setData(bundle);
                mHandler.sendMessage(message);
            } else {
                tvClockCountDown.setText("");
            }
            tvClockTime.setText("早起挑战时间：" + data.getClock_info().getClock_date());
            tvRedTime.setText("红包瓜分时间：" + data.getClock_info().getRed_date());
            tvTotalMoney2.setText("￥" + data.getClock_info().getTotal_money());
            tvClockNum2.setText("" + data.getClock_info().getSign_num());
            switch (currentSelected) {
                case 1:
                    tvMatchRecord2.setText("2元挑战记录 >");
                    break;
                case 2:
                    tvMatchRecord2.setText("5元挑战记录 >");
                    break;
                case 3:
                    tvMatchRecord2.setText("10元挑战记录 >");
                    break;
            }
        }
        // Success and failure prompts are checked independently. Both use the shared dialog
        // helper, and each shows only when its is_tip flag is true.
        if (data.getSucc_tip_info() != null) {
            if (data.getSucc_tip_info().isIs_tip()) {
                // The success dialog receives the tier and the formatted reward. OnItemClick
                // handles tv_clock_success_btn by withdrawing for the tier read from the bundle it
                // receives.
                mDialog.setDialog(new MorningSuccessDialog(mContext));
                Bundle bundle = new Bundle();
                bundle.putInt("currentSelected", currentSelected);
                bundle.putString("clockSuccessReward", "￥" + data.getSucc_tip_info().getRed_money() + "元");
                mDialog.setArguments(bundle);
                mDialog.setOnItemClickListener(this);
                mDialog.showDialog();
            }
        }
        if (data.getFail_tip_info() != null) {
            if (data.getFail_tip_info().isIs_tip()) {
                CommonUseDialog commonUseDialog = new CommonUseDialog(mContext);
                mDialog.setDialog(commonUseDialog);
                Bundle bundle = new Bundle();
                switch (currentSelected) {
                    case 1:
                        bundle.putString("commonTitle", "2元挑战失败");
                        break;
                    case 2:
                        bundle.putString("commonTitle", "5元挑战失败");
                        break;
                    case 3:
                        bundle.putString("commonTitle", "10元挑战失败");
                        break;
                }
                // The content string wraps the pool amount in HTML font markup and includes the
                // number of winners and the pool total from fail_tip_info.
                bundle.putString("commonContent", "您在05点-08点之间挑战失败，今天成功" + data.getFail_tip_info().getWin_num() + "人，瓜分<font color='"+mContext.getResources().getColor(R.color.red_font)+"'>￥" + data.getFail_tip_info().getTotal_money() + "元</font>奖金池");
                bundle.putString("commonBtn", "继续报名明日早起挑战");
                mDialog.setArguments(bundle);
                mDialog.setOnItemClickListener(this);
                mDialog.showDialog();
                commonUseDialog.showCloseText();
            }
        }

    }

    @Override
    public void withdrawClockRewardSuccess(WithdrawClockBean.DataBean data) {
        // Only AppConfig.extractType chooses the toast: 1 gives one message and any other value
        // gives the other.
        if (AppConfig.extractType == 1) {
            ToastUtils.show("已成功提现到您的微信余额");
        } else {
            ToastUtils.show("已成功提现到您的支付宝余额");
        }
    }

    @Override
    public void clockInSuccess() {
        // Reloads the tab first, then reuses the dialog helper for a confirmation titled with the
        // tier.
        updateTab(currentSelected);
        CommonUseDialog commonUseDialog = new CommonUseDialog(mContext);
        mDialog.setDialog(commonUseDialog);
        Bundle bundle = new Bundle();
        switch (currentSelected) {
            case 1:
                bundle.putString("commonTitle", "2元挑战成功");
                break;
            case 2:
                bundle.putString("commonTitle", "5元挑战成功");
                break;
            case 3:
                bundle.putString("commonTitle", "10元挑战成功");
                break;
        }
        bundle.putString("commonContent", "今天早起挑战08点结束后，系统会统计奖金池和成功人数，请<font color='#C13C01'>中午12点后</font>来领奖金");
        bundle.putString("commonBtn", "知道了");
        mDialog.setArguments(bundle);
        mDialog.showDialog();
        commonUseDialog.showCloseText();

    }

    private void withdrawClockReward(int currentSelected) {
        // When extractType is 2 and the logged-in user has no bound Alipay account, authorization
        // runs first and the withdrawal waits for alipayBindSuccess. Otherwise the presenter
        // withdraws right away.
        if (AppConfig.extractType == 2 && !UserInfoUtils.getLoginData().isIs_bind_ali()){
            openAuthScheme();
        }else {
            mPresenter.withdrawClockReward(currentSelected);
        }

    }


    public void openAuthScheme() {
        Map<String, String> params = new HashMap<>();
        String authInfo = "bubuzheng";
        Base64.encodeToString(authInfo.getBytes(), Base64.DEFAULT);
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=encodedString");
        // Starts the SDK's account-auth flow with the url parameter, and its outcome arrives in
        // openAuthCallback.
        new OpenAuthTask(this).execute(
                "bubuzhengalipay",
                OpenAuthTask.BizType.AccountAuth,
                params,
                openAuthCallback,
                true);
    }

    /**
     * Only result code 9000 with a non-null result bundle sends the auth_code to the presenter for
     * binding. Every other outcome is ignored.
     */
    final OpenAuthTask.Callback openAuthCallback = (resultCode, memo, result) -> {
        if (resultCode == 9000) {
            if (result != null) {
                String authCode = result.getString("auth_code");
                mPresenter.alipayBind(authCode);
            }
        }
    };

    @Override
    public void alipayBindSuccess() {
        // Marks the cached login data as bound so the next withdrawal skips authorization. It then
        // retries with the current tab's tier, not the tier from the dialog bundle.
        UserInfoUtils.getLoginData().setIs_bind_ali(true);
        mPresenter.withdrawClockReward(currentSelected);
    }

    @Override
    public void OnItemClick(int code, View view, Bundle bundle) {
        // Dispatches on the id of the clicked dialog view. The success button withdraws for the
        // tier stored in the bundle, and tv_btn repeats the sign-up checks of onClickEntryClock.
        switch (view.getId()) {
            case R.id.tv_clock_success_btn:
                withdrawClockReward(bundle.getInt("currentSelected"));
                break;
            case R.id.tv_btn:
                if (page_status == 1 && sign_info != null) {
                    Intent intent1 = new Intent(mContext, ClockPayActivity.class);
                    intent1.putExtra("sign_info", sign_info);
                    intent1.putExtra("currentSelected", currentSelected);
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Coming back from another screen, such as payment or records, reloads the current tab so
        // its status is up to date.
        super.onRestart();
        updateTab(currentSelected);
    }

    //创建倒计时，倒计时结束则初始化当前选中组件
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                int time = message.getData().getInt("count_down_times");
                if (time <= 0) {
                    updateTab(currentSelected);
                } else {
                    tvClockCountDown.setText("倒计时:" + TimeUtils.formatTimeToShow(time));
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("count_down_times", time - 1);
                    msg.setData(bundle);
                    mHandler.sendMessageDelayed(msg, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages so none runs against the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
