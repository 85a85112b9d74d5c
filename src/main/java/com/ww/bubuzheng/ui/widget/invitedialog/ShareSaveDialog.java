/*
 * Shows a centered dialog that loads the image at the img_url argument into iv_share_wx through
 * ImageLoaderManager. It offers an underlined close text and a save button: close only dismisses,
 * while save reports the tap to the listener with a null Bundle and then closes.
 */
package com.ww.bubuzheng.ui.widget.invitedialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class ShareSaveDialog extends BaseDialog implements View.OnClickListener {

    public ShareSaveDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_share_save;
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    protected void onCreateView(View contentView) {
        setGravity(POSTOPTION.CENTER);
        // Arguments must be set before the view is created, because getString is called on the
        // returned Bundle directly.
        Bundle bundle = getArguments();
        String img_url = bundle.getString("img_url");
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        ImageView iv_share_wx = (ImageView) contentView.findViewById(R.id.iv_share_wx);
        Button btn_save_erweima = (Button) contentView.findViewById(R.id.btn_save_erweima);
        ImageLoaderManager.loadImage(mContext,img_url,iv_share_wx);
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_close.setOnClickListener(this);
        btn_save_erweima.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                CloseDialog();
                break;
            case R.id.btn_save_erweima:
                // With a missing listener the save button does nothing, and the dialog stays open.
                if (listener != null) {
                    listener.OnItemClick(view.getId(), view, null);
                    CloseDialog();
                }
                break;
        }
    }
}
