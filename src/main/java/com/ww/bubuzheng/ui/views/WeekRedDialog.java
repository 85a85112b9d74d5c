/*
 * Shows a centred dialog with a cash amount, a user count and an hours/minutes/seconds countdown,
 * all fed from the arguments bundle. onCreateView reads status, red_money, user_num and
 * count_down_times, then chooses the buttons. Status 0 runs the countdown with the invite and
 * refuse buttons. Status 1 pins the countdown at zero and swaps in the show button. mHandler
 * advances the shared counter once a second until it reaches zero, and dismiss clears its queue.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;
import com.ww.bubuzheng.utils.TimeUtils;

/**
 * 周专享红包
 */

public class WeekRedDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These are found in onCreateView, and both the handler and setColorStyle write to them, so
     * neither works before the view has been created.
     */
    private TextView tv_hour,tv_minute,tv_second;

    private TextView tv_left,tv_right;

    private int count_down_times;

    public WeekRedDialog(Context context){
        super(context);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the dialog, normally the main thread where views may be changed.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each tick renders the current value, then, while it is above zero, decrements it and
            // posts the next tick 1000 ms later. Starting from 2, the ticks render 2, 1 and 0, and
            // the chain stops after drawing 0.
            if (msg.what == 1) {
                // 更新控件
                String hour_str = TimeUtils.getHours(count_down_times);
                String min_str = TimeUtils.getMins(count_down_times);
                String sec_str = TimeUtils.getSeconds(count_down_times);
                tv_hour.setText(showTimeFormat(hour_str));
                tv_minute.setText(showTimeFormat(min_str));
                tv_second.setText(showTimeFormat(sec_str));
                if (count_down_times != 0) {
                    count_down_times--;
                    Message msg_count = new Message();
                    msg_count.what = 1;
                    mHandler.sendMessageDelayed(msg_count, 1000);
                }
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Pads a single digit with a zero: "7" becomes "07" and "12" stays "12". The input must parse
     * as an int, or Integer.parseInt throws NumberFormatException.
     */
    public String showTimeFormat(String time) {
        //如果是小于10，前面补0
        int temp = Integer.parseInt(time);
        String showTime;
        if (temp < 10) {
            showTime = "0" + temp;
        } else {
            showTime = "" + temp;
        }
        return showTime;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        ImageView      iv_week_red_close        = (ImageView)view.findViewById(R.id.iv_week_red_close);
        TextView       tv_week_red_title        = (TextView)view.findViewById(R.id.tv_week_red_title);
        TextView       tv_week_red_extract_people = (TextView)view.findViewById(R.id.tv_week_red_extract_people);
        tv_hour                               = (TextView)view.findViewById(R.id.tv_hour);
        tv_left                               = (TextView)view.findViewById(R.id.tv_left);
        tv_minute                             = (TextView)view.findViewById(R.id.tv_minute);
        tv_right                              = (TextView)view.findViewById(R.id.tv_right);
        tv_second                             = (TextView)view.findViewById(R.id.tv_second);
        Button         btn_week_red_invite = (Button)view.findViewById(R.id.btn_week_red_invite);
        Button         btn_week_red_refuse = (Button)view.findViewById(R.id.btn_week_red_refuse);
        Button         btn_week_red_show   = (Button)view.findViewById(R.id.btn_week_red_show);

        Bundle bundle    = getArguments();
        int    status    = bundle.getInt("status");
        double red_money = bundle.getDouble("red_money");
        int    user_num  = bundle.getInt("user_num");
        count_down_times = bundle.getInt("count_down_times");

        String str            = red_money+"元可提现";
        Spannable spannable = new SpannableString(str);
        // Enlarges the first five characters to 37dp. red_money 12.5 gives "12.5元可提现" with "12.5元"
        // enlarged, while 1.0 gives "1.0元可提现" with "1.0元可" enlarged. A double always prints with a
        // decimal point, so the string has at least seven characters and the range stays in
        // bounds.
        spannable.setSpan(new AbsoluteSizeSpan(37,true), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_week_red_title.setText(spannable);

        tv_week_red_extract_people.setText(Html.fromHtml("<font color='#C01420'>"+user_num+"</font>个用户已成功提现红包"));

        // Any other status starts no countdown and wires no action button, so only the close icon
        // responds.
        if(status == 0){
            setCountDownTime(count_down_times);
            btn_week_red_invite.setOnClickListener(this);
            btn_week_red_refuse.setOnClickListener(this);
        }else if(status == 1){
            count_down_times = 0;
            setCountDownTime(count_down_times);
            btn_week_red_invite.setVisibility(View.GONE);
            btn_week_red_refuse.setVisibility(View.GONE);
            btn_week_red_show.setVisibility(View.VISIBLE);
            btn_week_red_show.setOnClickListener(this);
        }

        // Must come after the findViewById calls above, because it styles the countdown and
        // separator views directly.
        setColorStyle();

        iv_week_red_close.setOnClickListener(this);
    }

    /**
     * Stores the value for the handler and posts a tick at once, so the display fills in without
     * waiting a second.
     */
    public void setCountDownTime(int count_down_times) {
        Message msg = new Message();
        this.count_down_times = count_down_times;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    public void setColorStyle() {
        tv_hour.setBackground(mContext.getResources().getDrawable(R.drawable.shape_square_yellow));
        tv_minute.setBackground(mContext.getResources().getDrawable(R.drawable.shape_square_yellow));
        tv_second.setBackground(mContext.getResources().getDrawable(R.drawable.shape_square_yellow));
        tv_left.setTextColor(mContext.getResources().getColor(R.color.yellow_symbol));
        tv_right.setTextColor(mContext.getResources().getColor(R.color.yellow_symbol));
        tv_hour.setTextColor(mContext.getResources().getColor(R.color.red_font));
        tv_minute.setTextColor(mContext.getResources().getColor(R.color.red_font));
        tv_second.setTextColor(mContext.getResources().getColor(R.color.red_font));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_week_red_close:
                CloseDialog();
                break;
            // Invite and show report to the listener and close only when one is set; refuse always
            // closes without reporting.
            case R.id.btn_week_red_invite:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            case R.id.btn_week_red_refuse:
                CloseDialog();
                break;
            case R.id.btn_week_red_show:
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            default:
                break;

        }

    }

    /**
     * Removing every queued message stops the self-rescheduling tick, which would otherwise keep
     * firing each second and writing to the dialog's views after it is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_week_red;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

}
