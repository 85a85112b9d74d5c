/*
 * Dialog that asks the user to upgrade to VIP, built from the arguments reward_gold_title,
 * expiry_date and coupon_money. onCreateView fills in the texts and starts a scale animation on
 * the upgrade button. The upgrade button reports its id to the base dialog's listener and then
 * closes the dialog, while the close text only closes it. The limited-time line shows only for
 * users who are not VIP, and only when the expiry value is non-empty and not "0".
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.UserInfoUtils;

public class BuyVipDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvClose;

    private TextView tvContent;

    private TextView btnUpgradeVip;

    public BuyVipDialog(Context context) {
        super(context);
    }

    private TextView tvLimitTime;

    @Override
    protected void onCreateView(View fragmentView) {

        // getArguments() is read without a null check, so a Bundle must be set before the dialog
        // is shown.
        Bundle bundle = getArguments();
        String rewardGoldTitle = bundle.getString("reward_gold_title", "");
        String expiryDate = bundle.getString("expiry_date", "");
        String couponMoney = bundle.getString("coupon_money", "");

        tvClose = fragmentView.findViewById(R.id.tv_close);
        tvContent = fragmentView.findViewById(R.id.tv_content);
        btnUpgradeVip = fragmentView.findViewById(R.id.btn_upgrade_vip);
        tvLimitTime = fragmentView.findViewById(R.id.tv_limit_time);


        // setPaintFlags replaces every existing paint flag with the underline flag alone.
        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvClose.setOnClickListener(this);

        tvContent.setText(Html.fromHtml("特价专区，只限VIP购买，不限次数，<font color='#E60000'>特惠1-5折，每年额外多省1298元</font>"));
        // The reward title is put inside the red font tag; for example, 30 shows a red ￥30元.
        btnUpgradeVip.setText(Html.fromHtml("点击升级 立得价值<font color='#E60000'>￥" + rewardGoldTitle + "元</font>金币的返现"));

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
        btnUpgradeVip.startAnimation(animation);

        // For example, a user who is not VIP, with expiry_date "3" and coupon_money "10", sees 3
        // days and ￥10, while an expiry of "0" or empty hides the line.
        if (!UserInfoUtils.getLoginData().isIs_vip() && !TextUtils.isEmpty(expiryDate) && !expiryDate.equals("0")) {
            tvLimitTime.setVisibility(View.VISIBLE);
            tvLimitTime.setText("限时: " + expiryDate + "天, 支付再减免￥" + couponMoney);
        } else {
            tvLimitTime.setVisibility(View.GONE);

        }
        btnUpgradeVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upgrade_vip:
                // The listener is called before CloseDialog, with null as its data argument.
                if (listener != null)
                    listener.OnItemClick(v.getId(), v, null);
                CloseDialog();
                break;
            case R.id.tv_close:
                CloseDialog();
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_buy_vip;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }
}
