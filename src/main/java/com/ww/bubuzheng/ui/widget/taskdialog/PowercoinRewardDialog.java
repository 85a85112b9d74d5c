/*
 * Shows a centered power-coin reward dialog with the amount from the power_coin argument. It
 * closes when rl_powercoin_reward is tapped or, since canceled-on-touch-outside is on, when the
 * user touches outside it.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 动力币奖励弹框
 */

public class PowercoinRewardDialog extends BaseDialog implements View.OnClickListener{
    public PowercoinRewardDialog(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_powercoin_reward;
    }

    @Override
    protected void onCreateView(View rootView) {
        setGravity(POSTOPTION.CENTER);
        setCanceledOnTouchOutside(true);

        TextView tvPowercoinReward = (TextView)rootView.findViewById(R.id.tv_powercoin_reward);
        RelativeLayout rlPowercoinReward = (RelativeLayout)rootView.findViewById(R.id.rl_powercoin_reward);

        // power_coin is read as a String and appended after the prefix unchanged; no path in this
        // class notifies the inherited listener.
        tvPowercoinReward.setText("动力币+"+getArguments().getString("power_coin"));

        rlPowercoinReward.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_powercoin_reward:
                CloseDialog();
                break;
            default:
                break;

        }
    }
}
