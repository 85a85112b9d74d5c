/*
 * Connects the ten view fields of ClockRecordActivity to their layout ids and later clears them.
 * The constructor looks each view up by id under a root view, either one that is given or the
 * activity window's decor view, and casts it to the field's type. unbind sets the same fields back
 * to null and drops the activity reference, so a second unbind throws IllegalStateException.
 * Lookups need the activity's layout to be set already, since they search the views present at
 * that moment.
 */
package com.ww.bubuzheng.ui.activity.clockrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class ClockRecordActivity_ViewBinding implements Unbinder {
  private ClockRecordActivity target;

  public ClockRecordActivity_ViewBinding(ClockRecordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ClockRecordActivity_ViewBinding(ClockRecordActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivShezhi = null;
    target.tvMore = null;
    target.toolBar = null;
    target.tvNoData = null;
    target.rvRecord = null;
    target.nsv = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
  }
}
