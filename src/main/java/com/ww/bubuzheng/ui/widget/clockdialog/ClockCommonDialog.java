/*
 * Shows a check-in result whose title and button text depend on the integer "tip_type" argument,
 * with the "content" argument as the body text. It also loads a native express ad into a banner
 * view. Pressing the button sends tip_type back to the listener in a bundle and then closes the
 * dialog; the underlined close text only closes it. dismiss also destroys the ad banner.
 */
package com.ww.bubuzheng.ui.widget.clockdialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class ClockCommonDialog extends BaseDialog implements View.OnClickListener {
    private int tip_type;
    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public ClockCommonDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_clock_success;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);
        // The arguments bundle is used without a null check, so setArguments must be called before
        // showDialog.
        Bundle bundle = getArguments();
        String content = bundle.getString("content");
        // getInt gives 0 for an absent key; 0 or any value above 5 matches no branch and leaves
        // the layout's own texts.
        tip_type = bundle.getInt("tip_type");
        TextView tv_clock_content = view.findViewById(R.id.tv_clock_content);
        Button btn_clock_tolook = view.findViewById(R.id.btn_clock_tolook);
        TextView tv_clock_in_close = view.findViewById(R.id.tv_clock_in_close);
        TextView tv_clock_title = view.findViewById(R.id.tv_clock_title);
        tv_clock_content.setText(content);
        tv_clock_in_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        //广告逻辑
        anb_native_banner = view.findViewById(R.id.anb_native_banner);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // The cast means this dialog must be constructed with a MainActivity context.
        anb_native_banner.loadToutiaoExpressAd((MainActivity) mContext, mTTAdNative, 0, 0);
        // Types 1, 3 and 5 produce the same texts, type 2 changes only the button, and type 4
        // changes both the title and the button.
        if (tip_type == 1) {
            tv_clock_title.setText("打卡成功");
            btn_clock_tolook.setText("点击去看看");
        } else if (tip_type == 2) {
            tv_clock_title.setText("打卡成功");
            btn_clock_tolook.setText("点击抽红包");
        } else if (tip_type == 3) {
            tv_clock_title.setText("打卡成功");
            btn_clock_tolook.setText("点击去看看");
        } else if (tip_type == 4) {
            tv_clock_title.setText("恭喜3000步成功");
            btn_clock_tolook.setText("点击去赚");
        } else if (tip_type == 5) {
            tv_clock_title.setText("打卡成功");
            btn_clock_tolook.setText("点击去看看");
        }
        btn_clock_tolook.setOnClickListener(this);
        tv_clock_in_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clock_tolook:
                //点击事件回调
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tip_type", tip_type);
                    // The view id is the same for every type, so tip_type in the bundle is what
                    // tells the listener which case was clicked.
                    listener.OnItemClick(view.getId(), view, bundle);
                }
                // Closes whether or not a listener is set.
                CloseDialog();
                break;
            case R.id.tv_clock_in_close:
                CloseDialog();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nulling after destroyView means a second dismiss call, for example CloseDialog followed
        // by another dismiss, does not destroy the banner twice.
        if (anb_native_banner != null) {
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }
}
