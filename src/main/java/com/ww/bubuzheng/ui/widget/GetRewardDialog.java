/*
 * Shows a centered dialog announcing a cash-back reward whose integer amount comes from
 * "reward_money", with the start of the body text colored red. The extract button and the close
 * icon both pass their view id to the base dialog's listener and then close. When no listener is
 * set, neither of them does anything.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 领取返现奖励弹窗
 */
public class GetRewardDialog extends BaseDialog implements View.OnClickListener {


    public GetRewardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() { return R.layout.dialog_get_reward; }

    @Override
    protected int setPaddingWith() { return 15; }

    @Override
    protected void onCreateView(View v) {
        setGravity(POSTOPTION.CENTER);

        TextView tv_reward_title = v.findViewById(R.id.tv_reward_title);
        TextView tv_reward_content = v.findViewById(R.id.tv_reward_content);
        ImageView iv_reward_close = v.findViewById(R.id.iv_reward_close);
        Button btn_reward_extract = v.findViewById(R.id.btn_reward_extract);

        Bundle bundle = getArguments();
        int rewardMoney = bundle.getInt("reward_money");
        // With reward_money 1 the title reads "赚￥1元返现".
        tv_reward_title.setText("赚￥"+rewardMoney +"元返现" );
        String contentString = "￥"+rewardMoney+"元现金返现\n" +
                "已到您的【步步挣】 余额里";
        SpannableString spannableString = new SpannableString(contentString);
        ForegroundColorSpan discernSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_font));
        // The span always covers characters 0 to 4, whatever the amount: for 1 it colors "￥1元现金",
        // and for 10 it colors "￥10元现".
        spannableString.setSpan(discernSpan,0,5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_reward_content.setText(spannableString);

        iv_reward_close.setOnClickListener(this);
        btn_reward_extract.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_reward_extract:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            case R.id.iv_reward_close:
                // The close icon also goes through the listener, so the caller learns about a
                // close as well as an extract and tells them apart by view id.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
        }
    }
}
