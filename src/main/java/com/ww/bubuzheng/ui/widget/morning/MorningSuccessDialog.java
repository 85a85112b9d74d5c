/*
 * Shows a success dialog for a morning check-in, with a title for the chosen tier and a reward
 * text, both taken from the arguments Bundle. onCreateView reads "currentSelected" and
 * "clockSuccessReward" from the arguments. The single button sends the tier back to the listener
 * and then closes the dialog.
 */
package com.ww.bubuzheng.ui.widget.morning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * The tier and the reward are kept in fields so that the click lambda can read currentSelected
 * after onCreateView has returned.
 */
public class MorningSuccessDialog extends BaseDialog {

    private TextView tv_clock_title;
    private TextView tv_clock_reward;
    private TextView tv_clock_success_btn;
    private int currentSelected;
    private String clockSuccessReward;

    public MorningSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent. A value of 0 falls to the default branch below.
        currentSelected = bundle.getInt("currentSelected");
        clockSuccessReward = bundle.getString("clockSuccessReward");
        tv_clock_title = (TextView) view.findViewById(R.id.tv_clock_title);
        tv_clock_reward = (TextView) view.findViewById(R.id.tv_clock_reward);
        tv_clock_success_btn = (TextView) view.findViewById(R.id.tv_clock_success_btn);

        // Only the tiers 1, 2 and 3 set a title. Any other value leaves the title that the layout
        // defines.
        switch (currentSelected) {
            case 1:
                tv_clock_title.setText("2元早起保证金+奖金");
                break;
            case 2:
                tv_clock_title.setText("5元早起保证金+奖金");
                break;
            case 3:
                tv_clock_title.setText("10元早起保证金+奖金");
                break;
            default:
                break;
        }

        tv_clock_reward.setText(clockSuccessReward);
        // The tier is echoed back in a new Bundle under the same "currentSelected" key. The dialog
        // closes whether or not a listener is set.
        tv_clock_success_btn.setOnClickListener(v -> {
            if (listener != null) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("currentSelected", currentSelected);
                listener.OnItemClick(v.getId(), v, bundle1);
            }
            CloseDialog();
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.dialog_morning_success;
    }

    @Override
    protected int setPaddingWith() {
        return 40;
    }
}
