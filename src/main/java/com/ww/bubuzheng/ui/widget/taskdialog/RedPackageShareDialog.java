/*
 * Builds a bottom-anchored sharing panel for a red-packet invite and turns each tap on a share
 * icon into a listener callback. Each callback carries a share_type code plus the four share
 * strings from the arguments. onCreateView reads the arguments once, then picks one of two setups:
 * five share options when AppConfig.api exists and its isWXAppInstalled check passes, or only the
 * QR-code and face-to-face options otherwise. Share taps go through per-icon anonymous listeners,
 * while the close text goes through the class's own onClick. Every path that notifies the listener
 * closes the dialog right after, and only when a listener is set.
 */
package com.ww.bubuzheng.ui.widget.taskdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.AppConfig;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 红包分享弹出框
 */

public class RedPackageShareDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Expects share_title, share_img_url, share_jump_url and desc arguments; each is passed through
     * unchanged to every share click, null included.
     */
    public RedPackageShareDialog(Context mContext) {
        super(mContext);
    }

    //set laytout content
    @Override
    protected int setContentView() {
        return R.layout.dialog_share_redpackage;
    }

    @Override
    protected void onCreateView(View rootView) {
        // The panel is anchored at the bottom, and setPaddingWith returns 0 here instead of the 15
        // that the centered dialogs in this package return.
        setGravity(POSTOPTION.BOTTOM);

        //get param
        Bundle bundle = getArguments();
        // These are declared final because the anonymous click listeners below capture them; they
        // are read once here, so later changes to the arguments Bundle do not reach the callbacks.
        final String share_title = bundle.getString("share_title");
        final String share_img_url = bundle.getString("share_img_url");
        final String share_jump_url = bundle.getString("share_jump_url");
        final String desc = bundle.getString("desc");


        //find view
        TextView tvShareClose = (TextView) rootView.findViewById(R.id.tv_share_close);
        ImageView ivShare1 = (ImageView) rootView.findViewById(R.id.iv_share1);
        ImageView ivShare2 = (ImageView) rootView.findViewById(R.id.iv_share2);
        ImageView ivShare3 = (ImageView) rootView.findViewById(R.id.iv_share3);
        ImageView ivShare4 = (ImageView) rootView.findViewById(R.id.iv_share4);
        ImageView ivShare5 = (ImageView) rootView.findViewById(R.id.iv_share5);
        TextView tvShare1 = (TextView) rootView.findViewById(R.id.tv_share1);
        TextView tvShare2 = (TextView) rootView.findViewById(R.id.tv_share2);
        TextView tvShare3 = (TextView) rootView.findViewById(R.id.tv_share3);
        TextView tvShare4 = (TextView) rootView.findViewById(R.id.tv_share4);
        TextView tvShare5 = (TextView) rootView.findViewById(R.id.tv_share5);

        // The null check comes first, so isWXAppInstalled is never called on a missing api object;
        // the else branch covers both a null api and the not-installed case.
        if (AppConfig.api != null && AppConfig.api.isWXAppInstalled()) {
            // In this branch slot n gets icon sharen and the matching caption, so slot position
            // and share_type line up 1 to 5.
            ivShare1.setImageResource(R.mipmap.share1);
            ivShare2.setImageResource(R.mipmap.share2);
            ivShare3.setImageResource(R.mipmap.share3);
            ivShare4.setImageResource(R.mipmap.share4);
            ivShare5.setImageResource(R.mipmap.share5);
            tvShare1.setText("微信邀请");
            tvShare2.setText("微信群邀请");
            tvShare3.setText("朋友圈邀请");
            tvShare4.setText("二维码邀请");
            tvShare5.setText("面对面邀请");

            //微信邀请
            ivShare1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A new Bundle is built on every tap, so the listener gets its own values
                        // and cannot alter what the next tap sends; share_type 1 marks this
                        // option.
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 1);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_img_url", share_img_url);
                        bundle.putString("share_jump_url", share_jump_url);
                        bundle.putString("desc", desc);
                        // The first argument is the tapped view's id, so in this branch it is
                        // iv_share1 through iv_share5, matching share_type 1 to 5.
                        listener.OnItemClick(v.getId(), v, bundle);
                        // CloseDialog runs after the callback returns, so the listener handles the
                        // share while the dialog is still open.
                        CloseDialog();
                    }

                }
            });

            //微信群邀请
            ivShare2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 2);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_img_url", share_img_url);
                        bundle.putString("share_jump_url", share_jump_url);
                        bundle.putString("desc", desc);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }

                }
            });

            //朋友圈邀请
            ivShare3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 3);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_img_url", share_img_url);
                        bundle.putString("share_jump_url", share_jump_url);
                        bundle.putString("desc", desc);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }

                }
            });

            //二维码邀请
            ivShare4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 4);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_img_url", share_img_url);
                        bundle.putString("share_jump_url", share_jump_url);
                        bundle.putString("desc", desc);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }

                }
            });

            //面对面邀请
            ivShare5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("share_type", 5);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_img_url", share_img_url);
                        bundle.putString("share_jump_url", share_jump_url);
                        bundle.putString("desc", desc);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }

                }
            });

        } else {

            // Only slots 1 and 2 are filled, reusing the share4 and share5 icons and captions;
            // slots 3 to 5 keep whatever the layout gives them and get no click listener here.
            ivShare1.setImageResource(R.mipmap.share4);
            ivShare2.setImageResource(R.mipmap.share5);
            tvShare1.setText("二维码邀请");
            tvShare2.setText("面对面邀请");

            //二维码邀请
            ivShare1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        // share_type stays 4 even though the tapped view is iv_share1. A QR-code
                        // tap reports id iv_share1 with type 4 here but id iv_share4 with type 4
                        // in the five-slot branch, so the receiver must tell actions apart by
                        // share_type, not by id.
                        bundle.putInt("share_type", 4);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_img_url", share_img_url);
                        bundle.putString("share_jump_url", share_jump_url);
                        bundle.putString("desc", desc);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }

                }
            });

            //面对面邀请
            ivShare2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        // Likewise, face-to-face reports type 5 from the iv_share2 slot.
                        bundle.putInt("share_type", 5);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_img_url", share_img_url);
                        bundle.putString("share_jump_url", share_jump_url);
                        bundle.putString("desc", desc);
                        listener.OnItemClick(v.getId(), v, bundle);
                        CloseDialog();
                    }

                }
            });
        }

        //分享框关闭
        tvShareClose.setOnClickListener(this);

    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_close:
                // Closing notifies the listener with a null Bundle, so a receiver that reads
                // share_type must check for null; without a listener the tap neither reports nor
                // closes the dialog.
                if (listener != null) {
                    listener.OnItemClick(v.getId(), v, null);
                    CloseDialog();
                }
                break;
            default:
                break;
        }
    }
}
