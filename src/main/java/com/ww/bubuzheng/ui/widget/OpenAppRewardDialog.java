/*
 * A BaseDialog for the app-open reward. onCreateView reads the times, residual_times and step_num
 * strings from the arguments Bundle into two text lines, starts loading an express ad into the
 * embedded banner, and wires an underlined close link. dismiss destroys the banner after the base
 * dismissal.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

/**
 * 说明：打开APP奖励弹窗
 */

public class OpenAppRewardDialog extends BaseDialog {

    private TTAdNative mTTAdNative;

    private AdvertisementNativeBanner anb_native_banner;

    public OpenAppRewardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(View v) {
        setCanceledOnTouchOutside(true); //点击弹窗外部，就会消失
        TextView tv_close = v.findViewById(R.id.tv_close);
        TextView tv_content = v.findViewById(R.id.tv_content);
        TextView tv_reward = v.findViewById(R.id.tv_reward);
        RelativeLayout rl_dialog = v.findViewById(R.id.rl_dialog);

        // Arguments must be set before the view is created. A missing key yields null, which the
        // string concatenation below prints as "null".
        Bundle arguments = getArguments();
        String times = arguments.getString("times");
        String residual_times = arguments.getString("residual_times");
        String step_num = arguments.getString("step_num");

        anb_native_banner = v.findViewById(R.id.anb_native_banner);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // mContext is cast to MainActivity, so this dialog works only when constructed with that
        // activity.
        anb_native_banner.loadToutiaoExpressAd((MainActivity) mContext, mTTAdNative, 0, 0);

        tv_content.setText("每天打开【步步挣】得奖励\n今天第"+times+"次，还有"+residual_times+"次");
        tv_reward.setText("奖你+"+step_num+"步");
        tv_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseDialog();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The field is cleared after destroyView, so a second dismiss skips the banner.
        if (anb_native_banner!=null){
            anb_native_banner.destroyView();
            anb_native_banner = null;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_open_app_reward;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }
}
