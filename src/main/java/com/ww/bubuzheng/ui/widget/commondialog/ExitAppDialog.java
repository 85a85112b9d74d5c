/*
 * Asks the user to confirm leaving, shown centered, with an ad banner loaded into the layout when
 * the view is built. Confirm reports its id and view to the shared listener and closes only inside
 * that branch, so without a listener the tap does nothing. The other button just closes. dismiss
 * destroys the banner once, after the base dismissal.
 */
package com.ww.bubuzheng.ui.widget.commondialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.config.TTAdManagerHolder;
import com.ww.bubuzheng.ui.activity.MainActivity;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.basedialog.BaseDialog;

public class ExitAppDialog extends BaseDialog implements View.OnClickListener{

    private UnifiedBannerView bv;
    private AdvertisementNativeBanner anb_native_banner;
    private TTAdNative mTTAdNative;

    public ExitAppDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected int setPaddingWith() {
        return 0;
    }



    @Override
    protected void onCreateView(View view) {
        setGravity(POSTOPTION.CENTER);

        TextView tv_confirm_exit = view.findViewById(R.id.tv_confirm_exit);
        TextView tv_continue_make_money = view.findViewById(R.id.tv_continue_make_money);
        anb_native_banner = view.findViewById(R.id.anb_native_banner);

        //---------头条广告--------
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // Same loading path as EarlyDialog, but with 30, 30 for the two int arguments instead of
        // 0, 0. The cast again requires a MainActivity context.
        anb_native_banner.loadToutiaoExpressAd((MainActivity) mContext, mTTAdNative, 30, 30);


        tv_confirm_exit.setOnClickListener(this);
        tv_continue_make_money.setOnClickListener(this);

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_exit:          //确定退出
                if(listener!=null){
                    listener.OnItemClick(view.getId(),view,null);
                    CloseDialog();
                }
                break;
            case R.id.tv_continue_make_money:        //继续赚钱
                CloseDialog();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the field after destroyView keeps a repeated dismiss from destroying the banner
        // twice.
        if(anb_native_banner!=null){
            anb_native_banner.destroyView();
            anb_native_banner=null;
        }
    }
}
