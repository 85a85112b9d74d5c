/*
 * Shows a check-in success dialog whose action button and promotion text differ for VIP and
 * non-VIP users, as reported by UserInfoUtils when the view is built. It takes no arguments. The
 * action button reports to the listener and the underlined text closes the dialog.
 */
package com.ww.bubuzheng.ui.views.clockdialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.views.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.UserInfoUtils;

public class ClockInSuccessDialog extends BaseDialog implements View.OnClickListener {


    public ClockInSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View view) {

        setGravity(POSTOPTION.CENTER);

        TextView close = (TextView) view.findViewById(R.id.tv_clock_in_close);
        Button Invite = (Button) view.findViewById(R.id.btn_clock_in_invite);
        TextView fanbei = (TextView) view.findViewById(R.id.tv_clock_in_fanbei);

        // Checked once while the view is built, and the texts are not refreshed afterwards.
        if (UserInfoUtils.isVipUser()) {

            Invite.setText("点击去幸运转盘抽奖");
            // The color resource is inserted as its int value into the font tag, and Html.fromHtml
            // renders the tagged part as styled text.
            fanbei.setText(Html.fromHtml("每天12次，<font color='" + mContext.getResources().getColor(R.color.red_font) + "'>100%中红包</font>"));

        } else {

            Invite.setText("点击享受每天红包翻倍");
            fanbei.setText(Html.fromHtml("每天得更多红包，邀请奖<font color='" + mContext.getResources().getColor(R.color.red_font) + "'>50元</font>"));
        }

        close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        close.setOnClickListener(this);

        Invite.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_clock_in_invite:

                // The dialog closes only when a listener is set.
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);

                    CloseDialog();
                }

                break;
            case R.id.tv_clock_in_close:

                CloseDialog();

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
