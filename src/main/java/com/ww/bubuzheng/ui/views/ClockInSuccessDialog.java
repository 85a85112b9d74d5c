/*
 * Shows a centered check-in success dialog that reads no arguments. It displays an invite prompt
 * with one colored phrase, closes on the close link, and on the invite button reports its id to
 * the listener and closes.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.dialog.BaseDialog;

public class ClockInSuccessDialog  extends BaseDialog implements View.OnClickListener {

    public ClockInSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView tvClose = (TextView) view.findViewById(R.id.tv_clock_in_close);

        Button BtInvite = (Button) view.findViewById(R.id.btn_clock_in_invite);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_clock_in_fanbei);

        // The font tag's color attribute is the int returned by getColor, which the concatenation
        // writes in decimal. The HTML is parsed into styled text before it is set.
        tvContent.setText(Html.fromHtml("邀请1个新用户报名<font color='"+mContext.getResources().getColor(R.color.red_font)+"'>红包翻1倍</font>"));

        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvClose.setOnClickListener(this);
        BtInvite.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clock_in_close:
                CloseDialog();
                break;
            case R.id.btn_clock_in_invite:
                // With no listener the invite button does nothing, and the dialog does not close
                // either.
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
        return R.layout.dialog_clock_in_success;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }
}
