/*
 * A centred dialog announcing a cash reward taken from the int argument reward_money. The amount
 * appears in the title and is highlighted in the body text, and both buttons report to the base
 * dialog's listener.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

/**
 * 获得奖励弹窗
 */
public class GetRewardDialog extends BaseDialog implements View.OnClickListener {
    public GetRewardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tv_reward_title = view.findViewById(R.id.tv_reward_title);
        TextView tv_reward_content = view.findViewById(R.id.tv_reward_content);
        ImageView iv_reward_close = view.findViewById(R.id.iv_reward_close);
        Button btn_reward_extract = view.findViewById(R.id.btn_reward_extract);

        // Bundle.getInt returns 0 when reward_money is missing, so the dialog then shows a zero
        // amount.
        int reward_money = getArguments().getInt("reward_money");
        tv_reward_title.setText("赚￥" + reward_money + "元返现");

        String content = "￥" + reward_money + "元现金返现\n已到您的【步步挣】 余额里";
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_font));
        // Colours the first five characters. For 8 that is "￥8元现金", and for 10 it is "￥10元现", so
        // longer amounts highlight less of the label.
        spannableString.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_reward_content.setText(spannableString);

        iv_reward_close.setOnClickListener(this);
        btn_reward_extract.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_get_reward;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        // Both buttons pass their view id to the listener so the caller can tell them apart. With
        // no listener set, neither click closes the dialog.
        switch (v.getId()) {
            case R.id.btn_reward_extract:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            case R.id.iv_reward_close:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            default:
                break;
        }
    }
}
