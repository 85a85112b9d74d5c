/*
 * Wires the ten views of the clock-in payment screen into the matching fields of a
 * ClockPayActivity and clears them again on unbind. All lookups happen once in the constructor and
 * all are required, so the layout must contain each id with a compatible view type.
 */
package com.ww.bubuzheng.ui.activity.clockpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class ClockPayActivity_ViewBinding implements Unbinder {
  private ClockPayActivity target;

  public ClockPayActivity_ViewBinding(ClockPayActivity target) {
    // Uses the window's decor view as the search root, which only holds the views after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ClockPayActivity_ViewBinding(ClockPayActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvClockMoney = Utils.findRequiredViewAsType(source, R.id.tv_clock_money, "field 'tvClockMoney'", TextView.class);
    target.tvClockTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_time, "field 'tvClockTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockPayActivity target = this.target;
    // Guards against a second unbind: the first call clears the target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields that the constructor filled, releasing the views while the
    // activity may still be referenced.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivShezhi = null;
    target.tvMore = null;
    target.toolBar = null;
    target.tvPayTitle = null;
    target.tvClockMoney = null;
    target.tvClockTime = null;
    target.tvPayMoney = null;
    target.tvToPay = null;
  }
}
