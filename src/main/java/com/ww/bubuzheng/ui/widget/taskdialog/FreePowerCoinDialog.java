/*
 * Shows a countdown until free power coins can be claimed, along with a button that leads to the
 * exchange. The starting number of seconds comes from the arguments. A main-thread Handler
 * re-posts message 1 every 1000 ms, decrementing the shared field free_powercoin_countdown_times,
 * until it reaches zero. dismiss removes any pending messages so that the ticking stops.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.TimeUtils;

public class FreePowerCoinDialog extends BaseDialog implements View.OnClickListener {

    /**
     * This field holds the remaining seconds. It is read and decremented only by the Handler, and
     * it is reset only from the arguments in onCreateView.
     */
    private int free_powercoin_countdown_times;
    private TextView tv_count_down;

    public FreePowerCoinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        Bundle arguments = getArguments();
        free_powercoin_countdown_times = arguments.getInt("free_powercoin_countdown_times");
        tv_count_down = (TextView) view.findViewById(R.id.tv_count_down);
        Button btn_to_exchange = (Button) view.findViewById(R.id.btn_to_exchange);
        updateFreeCountDown();
        btn_to_exchange.setOnClickListener(this);
    }

    private void updateFreeCountDown() {
        // Pending ticks are cleared first, so a restart never leaves two tick chains running at
        // the same time.
        mHandler.removeCallbacksAndMessages(null);
        // A positive count starts ticking at once. A count of zero or less just shows an all-zero
        // time.
        if (free_powercoin_countdown_times > 0) {
            mHandler.sendEmptyMessage(1);
        } else {
            tv_count_down.setText("倒计时:" + "00:00:00");
        }
    }

    // Ticks once per second, showing the remaining time as hh:mm:ss
    private Handler mHandler = new Handler() {
        // Each tick shows the current value before decrementing it. A start of 3 shows 3, 2, 1 and
        // then 0. At 0, updateFreeCountDown runs and writes the fixed zero text over the display,
        // which ends the chain.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String hours = showTimeFormat(TimeUtils.getHours(free_powercoin_countdown_times));
                String mins = showTimeFormat(TimeUtils.getMins(free_powercoin_countdown_times));
                String seconds = showTimeFormat(TimeUtils.getSeconds(free_powercoin_countdown_times));
                tv_count_down.setText("倒计时" + ":" + hours + ":" + mins + ":" + seconds);

                if (free_powercoin_countdown_times != 0) {
                    free_powercoin_countdown_times--;
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else if (free_powercoin_countdown_times == 0) {
                    updateFreeCountDown();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Pads a single-digit value with a leading zero, so "7" becomes "07" while "12" stays "12".
     * The input must parse as an int.
     */
    public String showTimeFormat(String time) {
        String newtime = null;
        int value = Integer.parseInt(time);
        if (value < 10) {
            newtime = "0" + value;
        } else {
            newtime = "" + value;
        }
        return newtime;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog closes after the tap even without a listener, and dismiss then stops the
            // countdown.
            case R.id.btn_to_exchange:
                if (listener != null)
                    listener.OnItemClick(v.getId(), v, null);
                CloseDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Without this call, delayed messages would keep firing and updating the TextView after
        // the dialog is gone.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_free_powercoin;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
