/*
 * Shows a power-coin reward amount. A tap on the reward layout or outside the dialog closes it,
 * and this class notifies no listener.
 */
package com.ww.bubuzheng.ui.views.taskdialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;

public class PowercoinRewardDialog extends BaseDialog implements View.OnClickListener {

    public PowercoinRewardDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_powercoin_reward;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        // Outside touches cancel the dialog, which gives a second way out besides tapping the
        // layout.
        setCanceledOnTouchOutside(true);
        TextView tv_powercoin_reward = (TextView) view.findViewById(R.id.tv_powercoin_reward);
        RelativeLayout rl_powercoin_reward = (RelativeLayout) view.findViewById(R.id.rl_powercoin_reward);
        // getString returns null for a missing key, and concatenation renders that as the text
        // null.
        tv_powercoin_reward.setText("动力币+" + getArguments().getString("power_coin"));
        rl_powercoin_reward.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_powercoin_reward) {
            CloseDialog();
        }
    }
}
