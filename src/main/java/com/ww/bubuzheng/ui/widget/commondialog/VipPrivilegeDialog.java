/*
 * Builds a centered VIP benefits popup: a fixed HTML benefit list, a purchase button whose label
 * can come from AppConfig, and a limited-time coupon line driven by the dialog arguments. The
 * close icon just dismisses, while the button forwards its click to the listener inherited from
 * BaseDialog and then dismisses.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class VipPrivilegeDialog extends BaseDialog implements View.OnClickListener {

    public VipPrivilegeDialog(Context context) {
        super(context);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_vip_privilege;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        ImageView iv_vip_priviliege_close = view.findViewById(R.id.iv_vip_priviliege_close);
        TextView tv_vip_privilege_content = view.findViewById(R.id.tv_vip_privilege_content);
        TextView tv_limit_time = view.findViewById(R.id.tv_limit_time);
        Button btn_vip_privilege = view.findViewById(R.id.btn_vip_privilege);

        // Html.fromHtml turns the markup into styled text, so the enlarged, colored amounts render
        // inside one TextView, and the break tags separate the nine numbered items.
        tv_vip_privilege_content.setText(Html.fromHtml("1、商品兑换VIP折扣价，预计全年多省1499元！<br>" +
                "2、VIP购买商品享折扣价，第1天买2单，<big><font color='#C13C01'>多返￥10！</font></big></br>" +
                "<br>3、您邀请的好友升级VIP，<big><font color='#C13C01'>第一次奖你￥50，以后每次奖￥30！</font></big></br>" +
                "<br>4、VIP提现一次到账、不限次数、不点广告！</br>" +
                "<br>5、VIP每日获赠50个动力币，全年价值<big><font color='#C13C01'>￥36！</font></big></br>" +
                "<br>6、VIP会员签到有奖动力币和红包翻倍，全年多领现金红包<big><font color='#C13C01'>￥25！</font></big></br>" +
                "<br>7、您邀请的好友每次提现，VIP收益<big><font color='#C13C01'>10%</font></big>，1年轻松多得<big><font color='#C13C01'>¥360</font></big></br>" +
                "<br>8、VIP特价专区，免邮0运费，不限次数，低至1折起，每年可省<big><font color='#C13C01'>3798元</font></big></br>" +
                "<br>9、VIP会员每天获赠3把钱庄钥匙，一年可多取<big><font color='#C13C01'>￥14.4！</font></big></br>"));

        // Both config values must be non-empty, otherwise the button keeps whatever label the
        // layout defines; for title "X" and money "68" the label becomes X followed by a red ￥68.
        if (!TextUtils.isEmpty(AppConfig.vip_button_title) && !TextUtils.isEmpty(AppConfig.vip_button_money)) {
            btn_vip_privilege.setText(Html.fromHtml(AppConfig.vip_button_title + " <font color='#E60000'>￥" + AppConfig.vip_button_money + "</font>"));
        }

        btn_vip_privilege.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scaleanim));

        // The arguments are read without a null check, so they must be set before this view is
        // created.
        Bundle bundle = getArguments();
        int coupon_date = bundle.getInt("expiry_date");
        double coupon_money = bundle.getDouble("coupon_money");
        // A missing or zero expiry_date hides the line; for expiry_date 3 and coupon_money 5.0 it
        // reads "限时: 3天, 支付再减免￥5.0", because the double is appended with its decimal part.
        if (coupon_date == 0) {
            tv_limit_time.setVisibility(View.GONE);
        } else {
            tv_limit_time.setVisibility(View.VISIBLE);
            tv_limit_time.setText("限时: " + coupon_date + "天, " + "支付再减免￥" + coupon_money);
        }

        iv_vip_priviliege_close.setOnClickListener(this);
        btn_vip_privilege.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip_priviliege_close:
                CloseDialog();
                break;
            case R.id.btn_vip_privilege:
                // With no listener the dialog stays open, because the close call sits inside this
                // check.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }
    }
}
