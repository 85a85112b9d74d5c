/*
 * Shows a centered red packet dialog built from two arguments: a list of strings shown in a
 * ViewFlipper, and a list of red packet entries whose first two fill two packet slots. The status
 * values of that pair decide whether the take-packet area or the share buttons with their hint are
 * shown. Taps on the share buttons and the take area go to the listener with a null Bundle. Only
 * the share buttons and the close text close the dialog.
 */
package com.ww.bubuzheng.ui.widget.invitedialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.bean.DayRedInfoBean;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

import java.util.ArrayList;

public class InviteRedPackageDialog extends BaseDialog implements View.OnClickListener {

    public InviteRedPackageDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_invite_red_package;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View contentView) {
        setGravity(POSTOPTION.CENTER);
        // Both lists come from the caller's arguments and either may be absent; an absent red_info
        // list leaves the slots and visibilities as the layout defines them.
        Bundle bundle = getArguments();
        ArrayList<String> titles = bundle.getStringArrayList("red_list");
        ArrayList<DayRedInfoBean.DataBean.RedInfoBean> redInfos = bundle.getParcelableArrayList("red_info");

        ViewFlipper viewFliaper = (ViewFlipper) contentView.findViewById(R.id.vf);
        ImageView iv_money_bg1 = (ImageView) contentView.findViewById(R.id.money_bg1);
        ImageView iv_money_bg2 = (ImageView) contentView.findViewById(R.id.money_bg2);
        TextView tv_money1 = (TextView) contentView.findViewById(R.id.money1);
        TextView tv_money2 = (TextView) contentView.findViewById(R.id.money2);
        TextView tv_random_money1 = (TextView) contentView.findViewById(R.id.random_money1);
        TextView tv_random_money2 = (TextView) contentView.findViewById(R.id.random_money2);
        TextView tv_invite_hint = (TextView) contentView.findViewById(R.id.tv_invite_hint);
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        Button btn_share_friend = (Button) contentView.findViewById(R.id.btn_share_friend);
        Button face_to_face_share = (Button) contentView.findViewById(R.id.face_to_face_share);
        RelativeLayout rl_take_redpackage = (RelativeLayout) contentView.findViewById(R.id.rl_take_redpackage);

        // Clearing first means the flipper holds only the given titles, one inflated text_view row
        // per string in list order; an absent or empty title list leaves it with no children.
        viewFliaper.removeAllViews();
        if (titles != null && titles.size() > 0) {
            for (String title : titles) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.text_view, null);
                TextView tv_view_flipper_content = (TextView) view.findViewById(R.id.tv_view_flipper_content);
                tv_view_flipper_content.setText(title);
                viewFliaper.addView(view);
            }
        }


        // The two packet slots are filled only when the list holds at least two entries.
        if (redInfos != null && redInfos.size() > 1) {

            // Only indexes 0 and 1 are used; any further entries are ignored.
            updateRedInfo(redInfos.get(0), iv_money_bg1, tv_money1, tv_random_money1);
            updateRedInfo(redInfos.get(1), iv_money_bg2, tv_money2, tv_random_money2);
            // Both entries must have status 1 for the take area to show. One saved and one locked,
            // such as statuses 1 and 0, still shows the share buttons and hint.
            if (redInfos.get(0).getStatus() == 1 && redInfos.get(1).getStatus() == 1) {
                rl_take_redpackage.setVisibility(View.VISIBLE);
                btn_share_friend.setVisibility(View.GONE);
                face_to_face_share.setVisibility(View.GONE);
                tv_invite_hint.setVisibility(View.GONE);
            } else {
                rl_take_redpackage.setVisibility(View.GONE);
                btn_share_friend.setVisibility(View.VISIBLE);
                face_to_face_share.setVisibility(View.VISIBLE);
                tv_invite_hint.setVisibility(View.VISIBLE);
            }

        }


        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        btn_share_friend.setOnClickListener(this);
        face_to_face_share.setOnClickListener(this);
        rl_take_redpackage.setOnClickListener(this);

    }

    /**
     * Fills one slot from one entry. Status 0 shows the locked icon and leaves the amount text
     * alone; status 1 shows the saved icon and the amount; any other status changes neither. The
     * range text is set in every case.
     */
    private void updateRedInfo(DayRedInfoBean.DataBean.RedInfoBean redInfoBean, ImageView redIcon, TextView redMoney, TextView randomMoney) {
        int status = redInfoBean.getStatus();
        double red_money = redInfoBean.getRed_money();
        String red_range = redInfoBean.getRed_range();
        if (status == 0) {
            //代解锁
            redIcon.setImageResource(R.mipmap.daijiesuo);
        } else if (status == 1) {
            //已存
            redIcon.setImageResource(R.mipmap.yicun);
            // The amount is the money_symbol string followed by String.valueOf of the double, so
            // 1.5 shows as the symbol then 1.5, and a whole 2 shows as 2.0.
            redMoney.setText(mContext.getResources().getString(R.string.money_symbol) + String.valueOf(red_money));
        }
        randomMoney.setText(red_range);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both share buttons call CloseDialog even when no listener is set, unlike the dialogs
            // in the other files here, which close only after a listener runs.
            case R.id.face_to_face_share:
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                }
                CloseDialog();
                break;
            case R.id.btn_share_friend:
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                }
                CloseDialog();
                break;
            // The take area reports the tap but never closes the dialog, so it stays up after the
            // listener runs.
            case R.id.rl_take_redpackage:
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                }
                break;
            case R.id.tv_close:
                CloseDialog();
                break;

        }
    }
}
