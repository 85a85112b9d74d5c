/*
 * Shows the fee for an early-rising clock-in challenge and takes the user through paying it. The
 * challenge details arrive in the launching intent. Tapping pay opens a pay-method dialog, and its
 * pay button sends the selected match and method to the presenter. When the presenter returns an
 * order, the screen starts either a WeChat or an Alipay payment. An Alipay success finishes the
 * screen directly, while a WeChat success arrives later as an EventBus event, which finishes the
 * screen only if this screen set the shared payStatus marker.
 */
package com.ww.bubuzheng.ui.activity.clockpay;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.ClockMatchInfoBean;
import com.ww.bubuzheng.bean.ClockPayBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.ClockPayPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockPayActivity extends BaseActivity<ClockPayView, ClockPayPresenter> implements ClockPayView, OnItemClickListener {
    /**
     * Created once in initData and reused for each pay tap, with a new PayWayDialog set on it each
     * time.
     */
    private CreateDialog mDialog;
    private ClockMatchInfoBean.DataBean.SignInfoBean sign_info;
    /**
     * Forwarded unchanged to the presenter's clockPay; defaults to 1 when the intent carries no
     * value under this key.
     */
    private int currentSelected;

    @Override
    protected ClockPayPresenter createPresenter() {
        return new ClockPayPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so WeChat results delivered while the
        // payment app is in front still reach userEventBus.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        initData();
    }

    private void initData() {
        mDialog = new CreateDialog(this);
        // The intent is expected to carry a SignInfoBean under this key, because every label below
        // reads from it.
        sign_info = (ClockMatchInfoBean.DataBean.SignInfoBean) getIntent().getSerializableExtra("sign_info");
        currentSelected = getIntent().getIntExtra("currentSelected", 1);
        tvPayTitle.setText("报名早起挑战（" + sign_info.getClock_date() + "）");
        tvClockMoney.setText(sign_info.getSign_money() + "元");
        tvClockTime.setText(sign_info.getMatch_times());
        // Renders the fee large and red after the label; for a sign_money of 5, the line reads
        // 保证金:￥5 with ￥5 highlighted.
        tvPayMoney.setText(Html.fromHtml("保证金:<big><font color='#FF0000'>￥" + sign_info.getSign_money() + "</font></big>"));
        tvToPay.setOnClickListener(view -> {
            mDialog.setDialog(new PayWayDialog(this));
            mDialog.setOnItemClickListener(this);
            mDialog.showDialog();
        });
    }


    /**
     * ButterKnife fields must not be private, because the binding class assigns them directly.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void userEventBus(WeChatPayEvent weChatPayEvent) {
        // Acts only on a successful WeChat payment started from this screen, as shown by the
        // marker 10 that clockPaySuccess stored; resetting it before finishing keeps a later event
        // from another payment from matching.
        if (AppConfig.payStatus == 10 && weChatPayEvent.getIsPaySuccess()) {
            AppConfig.payStatus = 0;
            finish();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.tv_more)
    CustomThreePointView tvMore;

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("早起挑战");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_clock_pay;
    }

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_clock_money)
    TextView tvClockMoney;
    @BindView(R.id.tv_clock_time)
    TextView tvClockTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;


    /**
     * paywayFlag comes straight from the dialog's bundle; 1 and 2 are the only values that
     * clockPaySuccess acts on.
     */
    public void onClickPayBtn(int paywayFlag) {


        //支付方式 1微信支付 2支付宝
        mPresenter.clockPay(currentSelected, paywayFlag);
    }

    @Override
    public void clockPaySuccess(ClockPayBean.DataBean dataBean, int paywayFlag) {
        ClockPayBean.DataBean.PayInfoBean payInfoBean = dataBean.getPay_info();
        if (payInfoBean != null) {
            // A null pay_info skips both branches, so no payment starts and no message is shown.
            if (paywayFlag == 1) {
                WxPayUtil wxPayUtil = new WxPayUtil();
                //  支付方式 1微信支付 2支付宝
                //调用微信支付

                payInfoBean.setPackageX("Sign=WXPay");

                wxPayUtil.clockPay(payInfoBean);
                // Set after the WeChat request is handed off, so that userEventBus can recognise
                // the resulting event as belonging to this screen.
                AppConfig.payStatus = 10;
            } else if (paywayFlag == 2) {
                //获取订单详情
                ClockPayBean.DataBean.AliPayinfoBean aliPayinfoBean = dataBean.getAli_payinfo();
                //支付宝
                aliPayinfoBean.getOrder_id();
                // The order string from the presenter's result is passed on unchanged to
                // AlipayUtil.
                String orderString = aliPayinfoBean.getOrderString();
                //调用支付宝支付
                aliPay(orderString);
            }
        }


    }

    /**
     * A failure only shows a toast and leaves the screen open, so the user can tap pay again; a
     * success closes the screen.
     */
    private void aliPay(String orderInfo) {
        AlipayUtil alipayUtil = new AlipayUtil(orderInfo,ClockPayActivity.this);
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                ClockPayActivity.this.finish();
            }

            @Override
            public void payFailed(String message) {
                ToastUtils.show("支付失败");
            }
        });
        alipayUtil.confirmPay();
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        // Only the dialog's pay button triggers a payment; other clicks reported by the dialog are
        // ignored.
        if (view.getId() == R.id.btn_pay) {
            onClickPayBtn(bundle.getInt("payWay"));
        }
    }

}
