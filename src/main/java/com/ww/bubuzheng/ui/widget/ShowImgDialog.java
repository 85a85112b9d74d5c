/*
 * Shows one image from the "picUrl" argument in a zoomable PhotoView, with no padding, and closes
 * the dialog when the image is tapped.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class ShowImgDialog extends BaseDialog {

    private PhotoView pv;

    public ShowImgDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_show_img;
    }

    @Override
    protected void onCreateView(View view) {
        pv = view.findViewById(R.id.pv);
        Bundle bundle = getArguments();
        String url = bundle.getString("picUrl");
        // A null arguments Bundle throws on getString; a missing key passes a null URL to the
        // loader.
        ImageLoaderManager.loadImage(mContext,url,pv);
        // The image is the only view with a click handler, so tapping it is the dialog's one way
        // to close.
        pv.setOnClickListener(v->{
            CloseDialog();
        });
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }
}
