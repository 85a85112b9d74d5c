/*
 * Shows a red-packet popup with the sender's avatar, name and title, plus two ad banners loaded as
 * soon as the view is created. Tapping the open image reports red_id and list_position to the
 * listener but leaves the dialog up, and startRotate and clearAnimation let code holding the
 * dialog spin or stop that image. dismiss destroys both banners.
 */
package com.ww.bubuzheng.ui.widget.groupdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.anim.YRotateAnimation;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.group.GetRedPackageGroupActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;
import com.ww.bubuzheng.utils.Glide.ImageLoaderManager;

public class RedpackageOpenDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_close;
    private ImageView iv_open_redpackage;

    private AdvertisementNativeBanner anb_native_banner;
    private AdvertisementNativeBanner anb_native_banner2;
    private TTAdNative mTTAdNative;
    private YRotateAnimation yRotateAnimation;
    /**
     * list_position and red_id are copied from the arguments and echoed back unchanged in the open
     * click's bundle.
     */
    private int list_position;
    private int red_id;

    public RedpackageOpenDialog(Context context) {
        super(context);
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_open_redpackage;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        Bundle bundle = getArguments();
        red_id = bundle.getInt("red_id");
        String red_title = bundle.getString("red_title");
        list_position = bundle.getInt("list_position");
        String name = bundle.getString("name");
        String face_url = bundle.getString("face_url");

        iv_close = view.findViewById(R.id.iv_close);
        iv_open_redpackage = view.findViewById(R.id.iv_open_redpackage);
        ImageView iv_face_img = view.findViewById(R.id.iv_face_img);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_title = view.findViewById(R.id.tv_title);
        anb_native_banner = view.findViewById(R.id.anb_native_banner);
        anb_native_banner2 = view.findViewById(R.id.anb_native_banner2);

        ImageLoaderManager.loadImage(mContext, face_url, iv_face_img);
        tv_name.setText(name);
        tv_title.setText(red_title);

        // One animation instance is built per view creation and set to repeat indefinitely, so
        // startRotate can reuse it until clearAnimation stops it.
        yRotateAnimation = new YRotateAnimation();
        yRotateAnimation.setRepeatCount(Animation.INFINITE);

        // Both banners share this TTAdNative; the first loads through loadToutiaoExpressAd and the
        // second through loadNativeBannerAd, each with its own numeric arguments.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // mContext is cast to GetRedPackageGroupActivity, so this dialog must be created with that
        // activity as its context or the cast throws ClassCastException.
        anb_native_banner.loadToutiaoExpressAd((GetRedPackageGroupActivity)mContext, mTTAdNative, 20, 20);
        anb_native_banner2.loadNativeBannerAd((GetRedPackageGroupActivity)mContext, mTTAdNative, 0, 0);

        iv_close.setOnClickListener(this);
        iv_open_redpackage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                CloseDialog();
                break;
            // The dialog is not closed here; it stays up until the close icon is tapped or dismiss
            // is called.
            case R.id.iv_open_redpackage:
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("red_id", red_id);
                    bundle.putInt("list_position", list_position);
                    listener.OnItemClick(v.getId(), v, bundle);
                }
                break;
        }
    }

    public void startRotate(){
        // Clearing first drops any animation already attached before the repeating rotation is set
        // again.
        iv_open_redpackage.clearAnimation();
        iv_open_redpackage.setAnimation(yRotateAnimation);
    }

    public void clearAnimation(){
        iv_open_redpackage.clearAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
        if (anb_native_banner2 != null) {
            anb_native_banner2.destroyView();
            anb_native_banner2 = null;
        }
    }
}
