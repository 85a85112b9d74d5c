/*
 * Binds twenty-four views of MyBanksActivity to the activity's fields when constructed, and nulls
 * the same fields on unbind. They include toolbar parts, balance and speed texts, a progress bar,
 * an employee list, an ad banner, and guidance and hammer images. The binder keeps the activity
 * reference only until unbind, which may run once.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class MyBanksActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here marks the bindings as released.
     */
    private MyBanksActivity target;

    public MyBanksActivity_ViewBinding(MyBanksActivity target) {
        // The default root is the window's decor view, so this works only after the activity's
        // layout is set. Lookups see every view in the window, not only the activity's own
        // content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup must succeed. An absent id, or a view that is not the given class, makes the
     * lookup throw with the quoted field text in its message, so any new field needs its id in the
     * layout too.
     */
    public MyBanksActivity_ViewBinding(MyBanksActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
        // This is the androidx appcompat Toolbar, so the layout's toolbar element must be that
        // class for the type check to pass.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ivFliper = Utils.findRequiredViewAsType(source, R.id.iv_fliper, "field 'ivFliper'", ImageView.class);
        target.tvFliper = Utils.findRequiredViewAsType(source, R.id.tv_fliper, "field 'tvFliper'", TextView.class);
        target.ll_fliper = Utils.findRequiredViewAsType(source, R.id.ll_fliper, "field 'll_fliper'", LinearLayout.class);
        target.rl_withdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rl_withdraw'", RelativeLayout.class);
        target.tv_banks_balance = Utils.findRequiredViewAsType(source, R.id.tv_banks_balance, "field 'tv_banks_balance'", TextView.class);
        target.tv_dazao_num = Utils.findRequiredViewAsType(source, R.id.tv_dazao_num, "field 'tv_dazao_num'", TextView.class);
        target.tv_da_speed = Utils.findRequiredViewAsType(source, R.id.tv_da_speed, "field 'tv_da_speed'", TextView.class);
        target.tv_key_num = Utils.findRequiredViewAsType(source, R.id.tv_key_num, "field 'tv_key_num'", TextView.class);
        target.tv_add_speed = Utils.findRequiredViewAsType(source, R.id.tv_add_speed, "field 'tv_add_speed'", TextView.class);
        target.iv_venture_list = Utils.findRequiredViewAsType(source, R.id.iv_venture_list, "field 'iv_venture_list'", ImageView.class);
        target.anb_native_banner = Utils.findRequiredViewAsType(source, R.id.anb_native_banner, "field 'anb_native_banner'", AdvertisementNativeBanner.class);
        // Bound as a plain ProgressBar, so the layout element must be a ProgressBar or a subclass
        // of it.
        target.pbDzSpeed = Utils.findRequiredViewAsType(source, R.id.pb_dz_speed, "field 'pbDzSpeed'", ProgressBar.class);
        target.employee = Utils.findRequiredViewAsType(source, R.id.employee, "field 'employee'", LinearLayout.class);
        // Only the RecyclerView itself is bound here; no adapter or layout manager is attached in
        // this binder.
        target.rv_employee = Utils.findRequiredViewAsType(source, R.id.rv_employee, "field 'rv_employee'", RecyclerView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        target.tv_start_up_guize = Utils.findRequiredViewAsType(source, R.id.tv_start_up_guize, "field 'tv_start_up_guize'", TextView.class);
        target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
        target.tv_to_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_to_withdraw, "field 'tv_to_withdraw'", TextView.class);
        target.iv_hammer = Utils.findRequiredViewAsType(source, R.id.iv_hammer, "field 'iv_hammer'", ImageView.class);
        target.iv_bank_guidance = Utils.findRequiredViewAsType(source, R.id.iv_bank_guidance, "field 'iv_bank_guidance'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyBanksActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are, so a second call reaches the check above and throws
        // instead of nulling again.
        this.target = null;

        // Nulls the fields in the same order they were bound. Keep this list in step with the
        // constructor when a view is added or removed, or the activity keeps a stale view
        // reference after unbind.
        target.tvTitle = null;
        target.tvRight = null;
        target.tvMore = null;
        target.toolBar = null;
        target.ivFliper = null;
        target.tvFliper = null;
        target.ll_fliper = null;
        target.rl_withdraw = null;
        target.tv_banks_balance = null;
        target.tv_dazao_num = null;
        target.tv_da_speed = null;
        target.tv_key_num = null;
        target.tv_add_speed = null;
        target.iv_venture_list = null;
        target.anb_native_banner = null;
        target.pbDzSpeed = null;
        target.employee = null;
        target.rv_employee = null;
        target.tv_rule = null;
        target.tv_start_up_guize = null;
        target.tv_back_home = null;
        target.tv_to_withdraw = null;
        target.iv_hammer = null;
        target.iv_bank_guidance = null;
    }
}
