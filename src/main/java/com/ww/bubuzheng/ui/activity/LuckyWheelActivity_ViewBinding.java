/*
 * Looks up ten views of a LuckyWheelActivity by resource id and stores them in the activity's
 * fields, then releases them again in unbind. The constructor does every lookup at once, so the
 * layout must already be inflated when it runs. Unbind nulls the same fields and detaches this
 * binder, and it can run only once.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.YuEView;

public class LuckyWheelActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, and is null afterwards, which is how a second unbind
     * is detected.
     */
    private LuckyWheelActivity target;

    public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
        // Searches the whole window's decor view, so setContentView must have run before this
        // constructor, or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view. Each id must be found under source as the stated class, or the lookup
     * throws an exception whose message carries the quoted field text.
     */
    public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.ivStartDraw = Utils.findRequiredViewAsType(source, R.id.iv_start_draw, "field 'ivStartDraw'", ImageView.class);
        target.tvStepExchangeStep = Utils.findRequiredViewAsType(source, R.id.tv_step_exchange_step, "field 'tvStepExchangeStep'", TextView.class);
        target.tvShareAcquireTimes = Utils.findRequiredViewAsType(source, R.id.tv_share_acquire_times, "field 'tvShareAcquireTimes'", TextView.class);
        target.ivFliper = Utils.findRequiredViewAsType(source, R.id.iv_fliper, "field 'ivFliper'", ImageView.class);
        target.tvFliper = Utils.findRequiredViewAsType(source, R.id.tv_fliper, "field 'tvFliper'", TextView.class);
        target.ll_fliper = Utils.findRequiredViewAsType(source, R.id.ll_fliper, "field 'll_fliper'", LinearLayout.class);
        target.anb_native_banner = Utils.findRequiredViewAsType(source, R.id.anb_native_banner, "field 'anb_native_banner'", AdvertisementNativeBanner.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", YuEView.class);
    }

    @Override
    public void unbind() {
        LuckyWheelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is copied into a local and the field is cleared before the views are, so a
        // repeated call hits the check above and throws.
        this.target = null;

        // Nulls exactly the fields set in the constructor, so the activity holds no views once it
        // is torn down.
        target.ivPic = null;
        target.ivStartDraw = null;
        target.tvStepExchangeStep = null;
        target.tvShareAcquireTimes = null;
        target.ivFliper = null;
        target.tvFliper = null;
        target.ll_fliper = null;
        target.anb_native_banner = null;
        target.iv_back = null;
        target.tv_title = null;
    }
}
