/*
 * Shows a centred dialog with a six-line benefits text that has fixed styled ranges, an upgrade
 * button with HTML-coloured text and an animation from R.anim.scaleanim, and an optional
 * time-limit line. onCreateView builds all of these and reads expiry_date and coupon_money from
 * the arguments bundle. The close icon only dismisses. The upgrade button reports its id and view
 * to the inherited listener and then closes.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class VipPrivilegeDialog extends BaseDialog implements View.OnClickListener {

    public VipPrivilegeDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(BaseDialog.POSTOPTION.CENTER);

        ImageView      ivVipPriviliegeClose = (ImageView)view.findViewById(R.id.iv_vip_priviliege_close);
        TextView       tvContent            = (TextView)view.findViewById(R.id.tv_vip_privilege_content);
        TextView       tvLimitTime          = (TextView)view.findViewById(R.id.tv_limit_time);
        Button         btnVipPrivilege      = (Button)view.findViewById(R.id.btn_vip_privilege);

        // The money symbol is a string resource spliced in four times, so the character offsets
        // used by the spans below depend on its length as well as on the wording.
        String content = "1、VIP兑换享商品折扣价，预计全年多省1499元！\n"
                        +"2、VIP成功兑换2单，得红包"+ mContext.getString(R.string.money_symbol) +"10！\n"
                        +"3、VIP邀请的好友升级VIP，每次你得红包"+ mContext.getString(R.string.money_symbol) +"50！\n"
                        +"4、VIP提现不限次数、不点广告！\n"
                        +"5、VIP每日获赠50个动力币，全年价值"+ mContext.getString(R.string.money_symbol) +"36!\n"
                        +"6、VIP会员签到有奖动力币和红包翻倍，多领现金红包"+ mContext.getString(R.string.money_symbol)+"10!";
        Spannable spannable = new SpannableString(content);
        // Each pair of spans marks a fixed index range of content with a 14dp size (the true flag
        // means dip units) and the vip_red_font colour. Any edit to the text or the symbol shifts
        // which characters get styled, and an end index past the string length makes setSpan throw
        // IndexOutOfBoundsException.
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 39, 47, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.vip_red_font)), 39, 47, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 63, 73, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.vip_red_font)), 63, 73, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 108, 116, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.vip_red_font)), 108, 116, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(14, true), 143, 147, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.vip_red_font)), 143, 147, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannable);

        // Html.fromHtml turns the font tag into a coloured span around the symbol and the 80, so
        // the leading words keep the button's normal colour.
        btnVipPrivilege.setText(Html.fromHtml("点击升级 立得超大红包最高<font color='#C13C01'>"+ mContext.getString(R.string.money_symbol) +"80</font>"));

        Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scaleanim);
        // The animation is attached rather than started, so it begins when the button is first
        // drawn.
        btnVipPrivilege.setAnimation(alphaAnimation);

        Bundle bundle     = getArguments();
        int expiry_date   = bundle.getInt("expiry_date");
        double coupon_money = bundle.getDouble("coupon_money");
        // Bundle.getInt returns 0 for a missing key, so an absent expiry_date also hides the line.
        // With expiry_date 3 and coupon_money 5.0 the line reads "限时: 3天, 支付再减免￥5.0", because the
        // double prints with its decimal point.
        if(expiry_date == 0){
            tvLimitTime.setVisibility(View.GONE);
        }else{
            tvLimitTime.setVisibility(View.VISIBLE);
            tvLimitTime.setText("限时: "+expiry_date+"天, 支付再减免￥"+coupon_money);
        }

        ivVipPriviliegeClose.setOnClickListener(this);
        btnVipPrivilege.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip_priviliege_close:
                CloseDialog();
                break;
            case R.id.btn_vip_privilege:
                // The dialog closes only after a listener has been told; with no listener the tap
                // has no effect.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            default:
                break;

        }

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_vip_privilege;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
