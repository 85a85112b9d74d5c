/*
 * Binds the views of the red-packet result layout to the fields of OpenRedpackageResultActivity,
 * and clears those fields again. One constructor searches the activity window's decor view and the
 * other searches any given root view. Both fill every field through Utils.findRequiredViewAsType,
 * which throws if an id is absent or the view has another type. unbind must be called once after
 * binding; a second call throws.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.AdvertisementNativeBanner;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class OpenRedpackageResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OpenRedpackageResultActivity target;

  @UiThread
  public OpenRedpackageResultActivity_ViewBinding(OpenRedpackageResultActivity target) {
    // Searching the decor view covers the whole window, so this only succeeds after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenRedpackageResultActivity_ViewBinding(OpenRedpackageResultActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is missing or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tvRedpackageMoney = Utils.findRequiredViewAsType(source, R.id.tv_redpackage_money, "field 'tvRedpackageMoney'", TextView.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    target.tv_received_num = Utils.findRequiredViewAsType(source, R.id.tv_received_num, "field 'tv_received_num'", TextView.class);
    target.rv_user_getinfo = Utils.findRequiredViewAsType(source, R.id.rv_user_getinfo, "field 'rv_user_getinfo'", RecyclerView.class);
    target.anb_native_banner = Utils.findRequiredViewAsType(source, R.id.anb_native_banner, "field 'anb_native_banner'", AdvertisementNativeBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRedpackageResultActivity target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as used even if a later step fails.
    this.target = null;

    // Dropping each view reference means the activity no longer holds views from the released
    // layout.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvMore = null;
    target.toolBar = null;
    target.iv_user_img = null;
    target.tvRedpackageMoney = null;
    target.btnOpen = null;
    target.tvReminder = null;
    target.tv_received_num = null;
    target.rv_user_getinfo = null;
    target.anb_native_banner = null;
  }
}
