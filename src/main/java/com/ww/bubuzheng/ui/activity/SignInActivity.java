/*
 * Sign-in reward screen. init styles the toolbar and intro texts, asks the presenter to sign in,
 * and wires the three reward tiles to onClick. The result comes back through toSignSuccess, which
 * redraws the six-day progress row in updateSignInInfo. It then opens either a cash dialog on day
 * 7 or a daily coin dialog on other days. Days 2 to 6 are inflated into llSigninInfo at child
 * positions 1 to 5, while day 1 uses the fixed tv1, rl1 and iv1 views.
 */
package com.ww.bubuzheng.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.SignInBean;
import com.ww.bubuzheng.presenter.SignInPresenter;
import com.ww.bubuzheng.ui.base.BaseActivity;
import com.ww.bubuzheng.ui.widget.SignInMoneyDialog;
import com.ww.bubuzheng.ui.widget.SignInPowerCoinDialog;

import java.util.List;

public class SignInActivity extends BaseActivity<SignInView, SignInPresenter> implements SignInView,View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_signin_intro)
    TextView tvSigninIntro;
    @BindView(R.id.ll_signin_info)
    LinearLayout llSigninInfo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_invite_title)
    TextView tvInviteTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.rl_fenhongbao)
    RelativeLayout rlFenhongbao;
    @BindView(R.id.rl_zhuanfanxian)
    RelativeLayout rlZhuanfanxian;
    @BindView(R.id.rl_zhongjiang)
    RelativeLayout rlZhongjiang;

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolbar();
        // Html.fromHtml lets only the bracketed part take the red_font colour, which is inserted
        // as the integer getColor returns.
        tvSigninIntro.setText(Html.fromHtml("连续签到6天领现金红包 <font color='"+getResources().getColor(R.color.red_font)+"'>(VIP翻倍)<font>"));
        tvInviteTitle.setText(Html.fromHtml("邀请新用户永久加成: <font color='"+getResources().getColor(R.color.red_font)+"'>动力币和现金红包</font>"));
        // The presenter was built with this activity as its view, so the sign-in result returns
        // through toSignSuccess.
        mPresenter.toSign();
        rlFenhongbao.setOnClickListener(this);
        rlZhuanfanxian.setOnClickListener(this);
        rlZhongjiang.setOnClickListener(this);
    }

    private void initToolbar() {
        toolBar.setTitle("");
        toolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
        tvTitle.setText(R.string.signin_earn_prize);
        this.setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.icon_fanhui);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void toSignSuccess(SignInBean.DataBean data) {
        SignInBean.DataBean.SignInfoBean sign_info = data.getSign_info();
        int day_num = sign_info.getDay_num();
        int sign_power_coin = sign_info.getSign_power_coin();
        double sign_money = sign_info.getSign_money();
        List<Integer> signPowerCoinList = sign_info.getPower_coin_list();
        sign_info.getPower_coin();
        sign_info.getMoney();
        updateSignInInfo(day_num,signPowerCoinList);
        if (day_num==7){
            if (sign_money!=0) {
                // 第7天现金红包弹框
                SignInMoneyDialog dialog = new SignInMoneyDialog(mContext, R.style.custom_dialog,
                        new SignInMoneyDialog.OnCloseListener() {
                            @Override
                            public void onCloseListener(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new SignInMoneyDialog.OnInviteFriendListener() {
                            @Override
                            public void onInviteFriendListener(Dialog dialog) {

                            }
                        });
                dialog.show();
                dialog.setContent(data);
            }
        }else {
            if (sign_power_coin!=0) {
                // 每日动力币弹框
                SignInPowerCoinDialog dialog = new SignInPowerCoinDialog(mContext, R.style.custom_dialog, new SignInPowerCoinDialog.OnCloseListener() {
                    @Override
                    public void onCloseListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new SignInPowerCoinDialog.OnUpgradeVipListener() {
                    @Override
                    public void onUpgradeVipListener(Dialog dialog) {
                        jumpToActivity(VipPrivilegeActivity.class);
                    }
                });
                dialog.show();
                dialog.setContent(sign_info);
            }
        }
    }

    /**
     * Always marks day 1 as signed in. Then, for each of days 2 to 6, it inflates a cell showing
     * that day's coin amount from signPowerCoinList at index day minus 1. The cell is red with a
     * check icon once day_num has reached that day, and grey with a coin icon otherwise, so the
     * list needs at least six entries. Example: day_num 3 gives red cells for days 2 and 3 and
     * grey cells for days 4 to 6.
     */
    private void updateSignInInfo(int day_num,List<Integer> signPowerCoinList) {

        tv1.setText(String.valueOf(signPowerCoinList.get(0)));
        tv1.setTextColor(getResources().getColor(R.color.white));
        rl1.setBackground(getResources().getDrawable(R.drawable.shape_item_sign_red));
        iv1.setImageResource(R.mipmap.gou);
        for (int i = 2; i <=6; i++) {
            if (day_num>=i){
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_signin_info, null,false);
                // Index i-1 places day 2 at child 1 through day 6 at child 5, keeping the cells in
                // day order.
                llSigninInfo.addView(view, i-1);
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                tv.setText(String.valueOf(signPowerCoinList.get(i-1)));
                tv.setTextColor(getResources().getColor(R.color.white));
                rl.setBackground(getResources().getDrawable(R.drawable.shape_item_sign_red));
                iv.setImageResource(R.mipmap.gou);
            }else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_signin_info, null,false);
                llSigninInfo.addView(view, i-1);
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                tv.setText(String.valueOf(signPowerCoinList.get(i-1)));
                tv.setTextColor(getResources().getColor(R.color.black));
                rl.setBackground(getResources().getDrawable(R.drawable.shape_item_signin_gray));
                iv.setImageResource(R.mipmap.coin);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_fenhongbao:
                // Result code 110 is returned to the caller for the rl_fenhongbao tile before this
                // screen closes.
                setResult(110);
                finish();
                break;
            case R.id.rl_zhuanfanxian:
                jumpToActivity(ExchangeActivity.class);
                break;
            case R.id.rl_zhongjiang:
                jumpToActivity(LuckyWheelActivity.class);
                break;
        }
    }
}
