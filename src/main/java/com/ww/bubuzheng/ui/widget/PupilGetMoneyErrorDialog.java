/*
 * Shows an image loaded from the "erweima_img" argument, a two-line hint with a coloured second
 * line, and an underlined close link, which is the only view with a click handler.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class PupilGetMoneyErrorDialog extends BaseDialog implements View.OnClickListener {
    public PupilGetMoneyErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_pupil_get_error;
    }

    @Override
    protected void onCreateView(View view) {
        final ImageView ivQrCode = view.findViewById(R.id.iv_erweima);
        final TextView tvClose = view.findViewById(R.id.tv_close);
        final TextView tvHint = view.findViewById(R.id.tv_hint);

        // getArguments must return a Bundle here; a null one throws on getString, and a missing
        // key passes a null URL to the image loader.
        Bundle bundle = getArguments();
        final String erweimaImg = bundle.getString("erweima_img");

        ImageLoaderManager.loadImage(mContext,erweimaImg,ivQrCode);

        // The red_font colour value is concatenated into the font tag's color attribute, and
        // Html.fromHtml turns the br tag into a line break.
        String hint = "请好友打开微信扫一扫<br><font color='" + mContext.getResources().getColor(R.color.red_font)+"'>只需满7元就能提现</font></br>";
        tvHint.setText(Html.fromHtml(hint));

        tvClose.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvClose.setOnClickListener(this);
    }

    @Override
    protected int setPaddingWith() {
        return 15;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                this.CloseDialog();
                break;
        }
    }
}
