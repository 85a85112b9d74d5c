/*
 * Runs the withdrawal page. init shows the balance and VIP state from the cached login data, wires
 * the buttons, and asks WithDrawMoneyPresenter for the friends' withdrawal and earnings figures. A
 * withdrawal takes up to three server calls in order: an optional Alipay bind, a timestamp, then
 * the signed extract request, with each step's success callback starting the next. The invite, VIP
 * purchase and post-withdrawal dialogs share one CreateDialog and report to OnItemClick, which
 * routes by view id. Successful withdrawals and VIP upgrades update the cached login data and
 * redraw it with showAccount, and the WeChat VIP result is matched through AppConfig.payStatus 3.
 */
package com.ww.bubuzheng.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.OpenAuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.LoginBean;
import com.ww.bubuzheng.bean.MakeAqrcodeBean;
import com.ww.bubuzheng.bean.TimeStampBean;
import com.ww.bubuzheng.bean.ToBuyVipBean;
import com.ww.bubuzheng.bean.ToExtractBean;
import com.ww.bubuzheng.bean.WithDrawMoneyBean;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.event.WeChatPayEvent;
import com.ww.bubuzheng.presenter.WithDrawMoneyPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.ExtractMoneyDialog;
import com.ww.bubuzheng.ui.widget.basedialog.OnItemClickListener;
import com.ww.bubuzheng.ui.widget.commondialog.PayWayDialog;
import com.ww.bubuzheng.ui.widget.commondialog.RealNameDialog;
import com.ww.bubuzheng.ui.widget.commondialog.WithDrawableDialog;
import com.ww.bubuzheng.ui.widget.invitedialog.InviteFriendDialog;
import com.ww.bubuzheng.utils.CreateDialog;
import com.ww.bubuzheng.utils.MD5;
import com.ww.bubuzheng.utils.ToastUtils;
import com.ww.bubuzheng.utils.UserInfoUtils;
import com.ww.bubuzheng.utils.WxShareUtil;
import com.ww.bubuzheng.utils.pay.AlipayUtil;
import com.ww.bubuzheng.utils.pay.WxPayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Withdrawal screen: shows the balance and what invited friends' withdrawals earned, withdraws the
 * withdrawable amount to WeChat or Alipay (AppConfig.extractType), invites friends and sells VIP.
 */
public class WithDrawMoneyActivity extends BaseActivity<WithDrawMoneyView, WithDrawMoneyPresenter> implements WithDrawMoneyView, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_account_yue)
    TextView tvAccountYue;
    @BindView(R.id.tv_yaoqin)
    TextView tvYaoqin;
    @BindView(R.id.tv_tixian_detail)
    TextView tvTixianDetail;
    @BindView(R.id.tv_today_friend_extract)
    TextView tv_today_friend_extract;
    @BindView(R.id.tv_my_earnings)
    TextView tv_my_earnings;
    @BindView(R.id.tv_vip_members1)
    TextView tvVipMembers1;
    @BindView(R.id.tv_vip_members2)
    TextView tvVipMembers2;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.tv_vip_signboard)
    TextView tv_vip_signboard;
    @BindView(R.id.tv_invite_reward_hint)
    TextView tv_invite_reward_hint;
    @BindView(R.id.tv_vip_introduction)
    TextView tvVipIntroduction;
    @BindView(R.id.tv_my_earnings_hint)
    TextView tv_my_earnings_hint;
    @BindView(R.id.btn_vip_upgrade)
    Button btnVipUpgrade;
    @BindView(R.id.ll_vipinfo)
    LinearLayout llVipinfo;

    /**
     * One holder is reused for every dialog; each use sets a new dialog and listener before
     * showing it.
     */
    private CreateDialog dialog;
    /**
     * The amount sent with the pending withdrawal, in yuan; kept for the toast and dialog after it.
     */
    private double extractMoney;
    /**
     * The red-packet amount from the VIP order, shown after the ￥ sign in the success dialog.
     */
    private double vip_red_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat VIP payments report back through WeChatPayEventBus while this screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_with_draw_money;
    }

    @Override
    protected WithDrawMoneyPresenter createPresenter() {
        return new WithDrawMoneyPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The dialog holder is built before initListener, because the click handlers use it.
        initToolbar();
        dialog = new CreateDialog(this);
        showAccount();
        initListener();
        // Fetches the friends' figures; the reply arrives in onWithDrawMoneySuccess.
        mPresenter.withDrawMoney();
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText("提现");
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Balance, withdrawable amount and VIP parts come from the stored login data.
     */
    private void showAccount() {
        // Reads the cached login data, so this shows what was last stored, not a fresh server
        // value.
        LoginBean.DataBean loginData = UserInfoUtils.getLoginData();
        tvAccountYue.setText("￥" + loginData.getMoney());
        tvTixian.setText("提现" + loginData.getExtract_money() + "元");
        // showAccount runs again after a withdrawal and after a VIP upgrade, so each branch sets
        // both views to a definite visibility.
        if (UserInfoUtils.isVipUser()) {
            tv_vip_signboard.setVisibility(View.VISIBLE);
            llVipinfo.setVisibility(View.GONE);
        } else {
            tv_vip_signboard.setVisibility(View.GONE);
            llVipinfo.setVisibility(View.VISIBLE);
            LoginBean.DataBean.VipInfoBean vip_info = loginData.getVip_info();
            // An expiry_date of 0 means there is no time-limited offer.
            if (vip_info != null && vip_info.getExpiry_date() != 0) {
                tvLimitTime.setVisibility(View.VISIBLE);
                tvLimitTime.setText("限时: " + vip_info.getExpiry_date() + "天, 支付再减免￥" + vip_info.getCoupon_money());
            } else {
                tvLimitTime.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        tvTixian.setOnClickListener(v -> toWithdraw());
        tvYaoqin.setOnClickListener(v -> {
            dialog.setDialog(new InviteFriendDialog(mContext));
            dialog.setOnItemClickListener(this);
            dialog.showDialog();
        });
        btnVipUpgrade.setOnClickListener(v -> showPayWay());
        llVipinfo.setOnClickListener(v -> showPayWay());
        tvVipIntroduction.setOnClickListener(v -> jumpToActivity(VipPrivilegeActivity.class));
    }

    private void showPayWay() {
        dialog.setDialog(new PayWayDialog(mContext));
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    /**
     * An Alipay withdrawal with no linked account starts the auth flow first; the withdrawal then
     * follows in alipayBindSuccess. Otherwise a server timestamp is fetched to sign the request.
     */
    private void toWithdraw() {
        // A zero or negative amount stops here with a toast, before any server call.
        if (UserInfoUtils.getLoginData().getExtract_money() <= 0) {
            ToastUtils.show("暂无可提现金额");
            return;
        }
        // extractType 2 is the Alipay path; any other value skips the bind check and goes straight
        // to the timestamp.
        if (AppConfig.extractType == 2 && !UserInfoUtils.getLoginData().isIs_bind_ali()) {
            openAuthScheme();
        } else {
            mPresenter.getTimeStamp();
        }
    }

    public void openAuthScheme() {
        // The auth request is passed to the Alipay SDK's OpenAuthTask as a url parameter, and the
        // result returns to openAuthCallback.
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=encodedString");
        new OpenAuthTask(this).execute(
                "bubuzhengalipay",
                OpenAuthTask.BizType.AccountAuth,
                params,
                openAuthCallback,
                true);
    }

    /**
     * Only result code 9000 with a result leads to a bind; other outcomes are dropped.
     */
    final OpenAuthTask.Callback openAuthCallback = (resultCode, memo, result) -> {
        // 9000 is Alipay's success code. A cancel or an error ends the withdrawal here without any
        // message.
        if (resultCode == 9000 && result != null) {
            // The auth_code is sent to the server to link the account; on success the flow
            // continues in alipayBindSuccess.
            mPresenter.alipayBind(result.getString("auth_code"));
        }
    };

    /**
     * Only the two friend-related figures come from this reply; the balance still comes from the
     * cache.
     */
    @Override
    public void onWithDrawMoneySuccess(WithDrawMoneyBean.DataBean dataBean) {
        tv_today_friend_extract.setText("￥" + dataBean.getToday_friend_extract());
        tv_my_earnings.setText("￥" + dataBean.getMy_earnings());
    }

    @Override
    public void getTimeStampSuccess(TimeStampBean.DataBean dataBean) {
        int time_stamp = dataBean.getTimeStamp();
        // Signed like the other withdrawals: MD5 of user id, salt, timestamp and access token.
        String sign = MD5.getMD5(UserInfoUtils.getUserId() + "YOUR_SIGN_SALT" + time_stamp + UserInfoUtils.getLoginData().getLogin_access_token());
        // Read at signing time, so the amount sent and the amount later subtracted in
        // toExtractSuccess are the same. It is sent in fen by rounding: 0.29 yuan times 100 is
        // 28.999999999999996 as a double, and it rounds to 29.
        extractMoney = UserInfoUtils.getLoginData().getExtract_money();
        // The presenter's three values go to the model as money (in fen), timeStamp and sign.
        mPresenter.toExtract(Math.round(extractMoney * 100), time_stamp, sign);
    }

    @Override
    public void toExtractSuccess(ToExtractBean.DataBean dataBean) {
        // Runs only after the server has accepted the withdrawal, so the cache is adjusted to
        // match.
        LoginBean.DataBean loginData = UserInfoUtils.getLoginData();
        // The balance is updated locally rather than reloaded. For example, money of 12.5 minus an
        // extractMoney of 2.5 leaves 10.0, and the withdrawable amount drops to 0.
        loginData.setMoney(loginData.getMoney() - extractMoney);
        loginData.setExtract_money(0);
        // Redraws the balance and the withdraw button from the updated cache.
        showAccount();
        ToastUtils.show(AppConfig.extractType == 2 ? "已成功提现到您的支付宝余额" : "已成功提现到您的微信余额");
        dialog.setDialog(new ExtractMoneyDialog(mContext));
        Bundle bundle = new Bundle();
        bundle.putString("extract_money", String.valueOf(extractMoney));
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    @Override
    public void alipayBindSuccess() {
        // Cached so the next withdrawal does not ask for auth again.
        UserInfoUtils.getLoginData().setIs_bind_ali(true);
        // Continues the withdrawal started in toWithdraw with the timestamp step.
        mPresenter.getTimeStamp();
    }

    @Override
    public void wxRealNameFail() {
        // Opens the real-name dialog when the presenter reports a WeChat real-name failure.
        dialog.setDialog(new RealNameDialog(mContext));
        dialog.showDialog();
    }

    @Override
    public void makeAqrcode(MakeAqrcodeBean.DataBean dataBean, int shareType, String url, List<String> title_list, List<String> img_list, List<String> desc_list) {
        // img_url is the generated QR image returned by the server.
        String img_url = dataBean.getImg_url();
        // shareType 1 loads the image as a bitmap and shares it to WeChat once Glide delivers it;
        // shareType 2 opens the face-to-face invite screen with the image URL.
        if (shareType == 1) {
            Glide.with(mContext).asBitmap().load(img_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Title and description are each picked at random. Math.random times the list
                    // size, cast to int, gives an index from 0 to size minus 1; for example, 0.74
                    // times 3 gives index 2.
                    WxShareUtil.getInstance().shareImageToWx(resource, title_list.get((int) (Math.random() * title_list.size())),
                            desc_list.get((int) (Math.random() * desc_list.size())), 1);
                }
            });
        } else if (shareType == 2) {
            Intent intent = new Intent(mContext, FaceToFaceInviteActivity.class);
            intent.putExtra("img_url", img_url);
            startActivity(intent);
        }
    }

    @Override
    public void toBuyVipSuccess(ToBuyVipBean.DataBean dataBean, int payType) {
        // Kept for the success dialog, which follows the asynchronous pay result.
        vip_red_money = dataBean.getRed_info().getRed_money();
        // payType 1 is WeChat and 2 is Alipay, as chosen in the pay-way dialog; any other value
        // does nothing.
        if (payType == 1) {
            ToBuyVipBean.DataBean.PayInfoBean payInfo = dataBean.getPay_info();
            if (payInfo != null) {
                payInfo.setPackagex("Sign=WXPay");
                new WxPayUtil().VipPay(payInfo);
                // Marks the pending WeChat payment as this screen's VIP purchase.
                AppConfig.payStatus = 3;
            }
        } else if (payType == 2) {
            aliPay(dataBean.getAli_payinfo().getOrderString());
        }
    }

    private void aliPay(String orderString) {
        // Alipay reports back through the callbacks below, and only paySuccess upgrades the user.
        AlipayUtil alipayUtil = new AlipayUtil(orderString, this);
        alipayUtil.setAliPayResult(new AlipayUtil.AliPayResult() {
            @Override
            public void paySuccess() {
                vipPaySuccess();
            }

            @Override
            public void payFailed(String msg) {
                ToastUtils.show("支付失败");
            }
        });
        alipayUtil.confirmPay();
    }

    /**
     * 微信支付回调结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatPayEventBus(WeChatPayEvent event) {
        // Only the payment this screen started (payStatus 3) is handled, and only once.
        if (AppConfig.payStatus == 3 && event.getIsPaySuccess()) {
            AppConfig.payStatus = 0;
            vipPaySuccess();
        }
    }

    private void vipPaySuccess() {
        // Sets the cached VIP flag first, so showAccount hides the offer and shows the VIP sign.
        UserInfoUtils.getLoginData().setIs_vip(true);
        showAccount();
        dialog.setDialog(new WithDrawableDialog(mContext));
        Bundle bundle = new Bundle();
        bundle.putString("title", "恭喜升级VIP");
        bundle.putString("money", "￥" + vip_red_money);
        bundle.putString("button", "点击去提现");
        dialog.setArguments(bundle);
        dialog.setOnItemClickListener(this);
        dialog.showDialog();
    }

    @Override
    public void OnItemClick(int position, View view, Bundle bundle) {
        // Routes by view id, because the invite, pay-way, withdrawal and VIP dialogs all report
        // here.
        switch (view.getId()) {
            case R.id.btn_pay:
                // payWay from the pay-way dialog decides the WeChat or Alipay branch in
                // toBuyVipSuccess.
                mPresenter.toBuyVip(bundle.getInt("payWay"));
                break;
            case R.id.iv_invite1:
            case R.id.iv_invite2:
            case R.id.iv_invite3:
            case R.id.iv_invite4:
            case R.id.iv_invite5:
                // All five invite buttons send their share_type in the bundle.
                share(bundle.getInt("share_type"));
                break;
            case R.id.btn_try_play:
                // After a withdrawal, back to the home page to earn more.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showPage", "home");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_withdrawable_button:
            case R.id.iv_withdrawable_close:
                // The VIP red packet is withdrawn here, so the page is just reloaded.
                mPresenter.withDrawMoney();
                break;
            default:
                break;
        }
    }

    /**
     * share_type from the invite dialog: 1 to 3 share the link (3 to the moments), 4 and 5 first
     * make a QR code, which comes back through makeAqrcode.
     */
    private void share(int share_type) {
        LoginBean.DataBean.ShareInfoBean shareInfo = UserInfoUtils.getLoginData().getShare_info();
        // The share texts come from the cached login data. Each list is indexed at random below,
        // so each one needs at least one entry.
        String jump_url = shareInfo.getJump_url();
        List<String> title_list = shareInfo.getTitle_list();
        List<String> img_list = shareInfo.getImg_list();
        List<String> desc_list = shareInfo.getDesc_list();
        WxShareUtil wxShareUtil = WxShareUtil.getInstance();
        switch (share_type) {
            case 1:
            case 2:
            case 3:
                // Title, description and image are each picked at random from their lists; the
                // last argument is 1 only for share type 3.
                wxShareUtil.shareUrlToWx(jump_url, title_list.get((int) (Math.random() * title_list.size())),
                        desc_list.get((int) (Math.random() * desc_list.size())),
                        img_list.get((int) (Math.random() * img_list.size())), share_type == 3 ? 1 : 0);
                break;
            case 4:
                // The first argument is the shareType that makeAqrcode later receives: 1 shares
                // the image and 2 opens the invite screen.
                mPresenter.makeAqrcode(1, jump_url, title_list, img_list, desc_list);
                break;
            case 5:
                mPresenter.makeAqrcode(2, jump_url, title_list, img_list, desc_list);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so pay events stop reaching this screen once it is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
