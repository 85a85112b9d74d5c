/*
 * Connects the three image views of ClockRuleActivity to their layout ids, searching either a
 * given root or the activity's decor view. unbind sets them back to null and clears the activity
 * reference, so a second call throws IllegalStateException.
 */
package com.ww.bubuzheng.ui.activity.clockrule;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class ClockRuleActivity_ViewBinding implements Unbinder {
  private ClockRuleActivity target;

  public ClockRuleActivity_ViewBinding(ClockRuleActivity target) {
    // The decor view is searched, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClockRuleActivity_ViewBinding(ClockRuleActivity target, View source) {
    this.target = target;

    target.ivClockRule = Utils.findRequiredViewAsType(source, R.id.iv_clock_rule, "field 'ivClockRule'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClockRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any repeated unbind fails the null check above.
    this.target = null;

    target.ivClockRule = null;
    target.ivBack = null;
    target.ivKefu = null;
  }
}
