/*
 * Shows a weekly red-packet dialog pinned to the top of the screen. onCreateView reads the amount,
 * user count, countdown seconds, status and share fields from the arguments, fills the texts and
 * chooses which buttons to show by status. A Handler drives the hour, minute and second boxes by
 * re-posting a what==1 message every second until count_down_times reaches 0, and dismiss clears
 * its queue. The invite and withdraw buttons pass the share fields to the listener in a Bundle
 * before closing.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.TimeUtils;

public class WeekRedDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_hour, tv_left, tv_minute, tv_right, tv_second;
    /**
     * Shared between setCountDownTime, which seeds it, and the Handler, which reads and decrements
     * it on each tick.
     */
    private int count_down_times;//倒计时总时间
    private String share_title;
    private String share_img_url;
    private String share_jump_url;
    private String desc;

    public WeekRedDialog(Context context) {
        super(context);
    }

    /**
     * Each what==1 message renders the current count, then, if it is still nonzero, decrements it
     * and posts the next tick one second later. At 0 it renders once more and stops posting. For
     * example, a start of 2 renders 2, then 1, then 0 over two seconds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String hours = TimeUtils.getHours(count_down_times);
                String min = TimeUtils.getMins(count_down_times);
                String seconds = TimeUtils.getSeconds(count_down_times);

                tv_hour.setText(showTimeFormat(hours));
                tv_minute.setText(showTimeFormat(min));
                tv_second.setText(showTimeFormat(seconds));
                //倒计时大于0则进行下一次循环
                if (count_down_times != 0) {
                    count_down_times--;
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessageDelayed(message, 1000);
                }
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected int setContentView() {
        return R.layout.dialog_week_red;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.TOP);
        TextView tv_week_red_close = view.findViewById(R.id.tv_week_red_close);
        TextView tv_week_red_title = view.findViewById(R.id.tv_week_red_title);
        TextView tv_week_red_extract_people = view.findViewById(R.id.tv_week_red_extract_people);
        tv_hour = view.findViewById(R.id.tv_hour);
        tv_left = view.findViewById(R.id.tv_left);
        tv_minute = view.findViewById(R.id.tv_minute);
        tv_right = view.findViewById(R.id.tv_right);
        tv_second = view.findViewById(R.id.tv_second);
        Button btn_week_red_invite = view.findViewById(R.id.btn_week_red_invite);
        Button btn_week_red_refuse = view.findViewById(R.id.btn_week_red_refuse);
        Button btn_week_red_show = view.findViewById(R.id.btn_week_red_show);

        Bundle arguments = getArguments();
        int status = arguments.getInt("status");
        double red_money = arguments.getDouble("red_money");
        int user_num = arguments.getInt("user_num");
        count_down_times = arguments.getInt("count_down_times");
        share_title = arguments.getString("share_title");
        share_img_url = arguments.getString("share_img_url");
        share_jump_url = arguments.getString("share_jump_url");
        desc = arguments.getString("desc");

        //放大金额前5个字符
        String red_money_str = red_money + "元可提现";
        // With red_money 12.5 the text is "12.5元可提现" and the 37dp span covers "12.5元". A double
        // always prints with a decimal point, so the shortest text is "0.0元可提现" at seven
        // characters, and end index 5 stays in range.
        Spannable spannable = new SpannableString(red_money_str);
        AbsoluteSizeSpan sizeSpan_year = new AbsoluteSizeSpan(37, true);
        spannable.setSpan(sizeSpan_year, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_week_red_title.setText(spannable);
        // Html.fromHtml colors only user_num with the given red.
        tv_week_red_extract_people.setText(Html.fromHtml("<font color='#C01420'>" + user_num + "</font>个用户已成功提现红包"));
        //让文字加下划线
        tv_week_red_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Status 0 runs the live countdown with the invite and refuse buttons. Status 1 renders
        // the count once at 0, with no further ticks, and swaps in the withdraw button. Any other
        // status starts no countdown and wires no buttons, leaving only close active.
        if (status == 0) {
            setCountDownTime(count_down_times);
            btn_week_red_invite.setOnClickListener(this);
            btn_week_red_refuse.setOnClickListener(this);
        } else if (status == 1) {
            count_down_times = 0;
            setCountDownTime(count_down_times);
            btn_week_red_invite.setVisibility(View.GONE);
            btn_week_red_refuse.setVisibility(View.GONE);
            btn_week_red_show.setVisibility(View.VISIBLE);
            btn_week_red_show.setOnClickListener(this);

        }
        // Uses the countdown views assigned above, so it must run after the findViewById calls.
        setColorStyle();
        tv_week_red_close.setOnClickListener(this);

    }

    /**
     * Stores the count and posts an immediate tick, so the first render does not wait a second.
     * Later ticks are scheduled by the Handler itself.
     */
    public void setCountDownTime(int times) {
        Message message = new Message();
        this.count_down_times = times;
        message.what = 1;
        mHandler.sendMessage(message);
    }

    /**
     * Gives the three digit boxes yellow square backgrounds with red digits, and colors the two
     * separators yellow.
     */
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

    /**
     * Pads to two digits: "5" becomes "05" and "12" stays "12". The input must be a plain integer
     * string, or Integer.parseInt throws NumberFormatException.
     */
    public String showTimeFormat(String Time) {
        int timeInt = Integer.parseInt(Time);
        if (timeInt < 10) {
            return "0" + timeInt;
        } else {
            return timeInt + "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_week_red_close:
                //关闭弹出框
                CloseDialog();
                break;
            // Invite falls through into the withdraw case, so both send the same share Bundle and
            // the clicked view id lets the caller tell them apart. The dialog closes only when a
            // listener is set.
            case R.id.btn_week_red_invite:
                //点击邀请好友助力
            case R.id.btn_week_red_show:
                //去提现
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("share_title", share_title);
                    bundle.putString("share_img_url", share_img_url);
                    bundle.putString("share_jump_url", share_jump_url);
                    bundle.putString("desc", desc);
                    listener.OnItemClick(v.getId(), v, bundle);
                    CloseDialog();
                }
                break;
            case R.id.btn_week_red_refuse:
                //拒绝助力
                CloseDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dropping every queued message stops the self-scheduling countdown from updating the
        // views of a closed dialog.
        mHandler.removeCallbacksAndMessages(null);
    }
}
