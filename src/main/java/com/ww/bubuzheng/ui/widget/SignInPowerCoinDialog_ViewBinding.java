/*
 * Looks up each of the dialog's bound views by id in a source view and stores it in the dialog's
 * package-visible fields, then clears them again on unbind. The dialog's ButterKnife.bind call
 * passes its inflated content view as the source, while the one-argument constructor searches the
 * window's decor view instead.
 */
package com.ww.bubuzheng.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class SignInPowerCoinDialog_ViewBinding implements Unbinder {
    private SignInPowerCoinDialog target;

    public SignInPowerCoinDialog_ViewBinding(SignInPowerCoinDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInPowerCoinDialog_ViewBinding(SignInPowerCoinDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the source or belongs to a view
        // of another type, so the layout must hold all six views.
        target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
        target.tvAcquireDonglibi = Utils.findRequiredViewAsType(source, R.id.tv_acquire_donglibi, "field 'tvAcquireDonglibi'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvClickBtn = Utils.findRequiredViewAsType(source, R.id.tv_click_btn, "field 'tvClickBtn'", TextView.class);
        target.ivShou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'ivShou'", ImageView.class);
        target.anb_native_banner = Utils.findRequiredViewAsType(source, R.id.anb_native_banner, "field 'anb_native_banner'", AdvertisementNativeBanner.class);
    }

    @Override
    public void unbind() {
        SignInPowerCoinDialog target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_close = null;
        target.tvAcquireDonglibi = null;
        target.tvDays = null;
        target.tvClickBtn = null;
        target.ivShou = null;
        target.anb_native_banner = null;
    }
}
