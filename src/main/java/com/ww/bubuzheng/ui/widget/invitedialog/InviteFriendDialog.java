/*
 * Builds an invite sheet anchored at the bottom. Its option slots depend on whether AppConfig.api
 * exists and reports WeChat installed: if so, five slots send share_type 1 to 5; if not, only the
 * first two slots are relabelled and wired, and they send types 4 and 5. Every option tap puts
 * share_type into a Bundle, passes it with the tapped view's id to the listener inherited from
 * BaseDialog, and then calls CloseDialog. The close text passes a null Bundle instead. When no
 * listener is set, no tap does anything, so the sheet stays open.
 */
package com.ww.bubuzheng.ui.widget.invitedialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 邀请好友弹框
 */
public class InviteFriendDialog extends BaseDialog implements View.OnClickListener {

    public InviteFriendDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_invite_friend;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View contentView) {
        setGravity(POSTOPTION.BOTTOM);
        // All ten slot views are looked up up front. Both branches below relabel slots 1 and 2,
        // but slots 3 to 5 are touched only in the WeChat branch.
        TextView tv_invite_close = (TextView) contentView.findViewById(R.id.tv_invite_close);
        ImageView iv_invite1 = (ImageView) contentView.findViewById(R.id.iv_invite1);
        ImageView iv_invite2 = (ImageView) contentView.findViewById(R.id.iv_invite2);
        ImageView iv_invite3 = (ImageView) contentView.findViewById(R.id.iv_invite3);
        ImageView iv_invite4 = (ImageView) contentView.findViewById(R.id.iv_invite4);
        ImageView iv_invite5 = (ImageView) contentView.findViewById(R.id.iv_invite5);
        TextView tv_invite1 = (TextView) contentView.findViewById(R.id.tv_invite1);
        TextView tv_invite2 = (TextView) contentView.findViewById(R.id.tv_invite2);
        TextView tv_invite3 = (TextView) contentView.findViewById(R.id.tv_invite3);
        TextView tv_invite4 = (TextView) contentView.findViewById(R.id.tv_invite4);
        TextView tv_invite5 = (TextView) contentView.findViewById(R.id.tv_invite5);

        // The null check comes first so isWXAppInstalled is never called on a missing api. If
        // either condition fails, the else branch builds the two-option layout.
        if (AppConfig.api!=null&&AppConfig.api.isWXAppInstalled()) {
            iv_invite1.setImageResource(R.mipmap.share1);
            iv_invite2.setImageResource(R.mipmap.share2);
            iv_invite3.setImageResource(R.mipmap.share3);
            iv_invite4.setImageResource(R.mipmap.share4);
            iv_invite5.setImageResource(R.mipmap.share5);
            // The label order matches share types 1 through 5 in the listeners below, so
            // reordering the labels without the listeners would send the wrong type for a slot.
            tv_invite1.setText("微信邀请");
            tv_invite2.setText("微信群邀请");
            tv_invite3.setText("朋友圈邀请");
            tv_invite4.setText("二维码邀请");
            tv_invite5.setText("面对面邀请");

            iv_invite1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the click is ignored entirely, including CloseDialog, so
                    // the dialog stays visible.
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 1);
                        // Receivers get the image view's id plus share_type; because the id of a
                        // slot differs between branches, share_type is what keeps an option's
                        // meaning the same in both.
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
            });

            iv_invite2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 2);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
            });


            iv_invite3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 3);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
            });


            iv_invite4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 4);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
            });


            iv_invite5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 5);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
            });

        } else {
            // Without WeChat the first two slots take the QR code and face-to-face icons and
            // labels. Slots 3 to 5 keep whatever the layout defines and get no click listener.
            iv_invite1.setImageResource(R.mipmap.share4);
            iv_invite2.setImageResource(R.mipmap.share5);
            tv_invite1.setText("二维码邀请");
            tv_invite2.setText("面对面邀请");

            iv_invite1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        // This sends type 4 rather than 1, so tapping the first slot here reports
                        // the same share_type as the fourth slot in the WeChat branch; the
                        // receiver sees share_type 4 with an id of iv_invite1.
                        bundle.putInt("share_type", 4);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
            });


            iv_invite2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 5);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }
                }
            });

        }


        // The close text is the only view routed to this class's onClick; the image slots use
        // their own anonymous listeners.
        tv_invite_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The close tap is reported with a null Bundle, so receivers must check the id before
        // reading share_type. As with the slots, a missing listener means the dialog is not
        // closed.
        if (viewId == R.id.tv_invite_close) {
            if (listener != null) {
                listener.OnItemClick(viewId, view, null);
                CloseDialog();
            }
        }
    }
}
