/*
 * Binds the five view fields of a GroupStrategyActivity by looking up each id in a root view and
 * casting it to the field's type, and sets them back to null on unbind. The single-argument
 * constructor uses the window's decor view as the root, so it must run after the content view is
 * set.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class GroupStrategyActivity_ViewBinding implements Unbinder {
  private GroupStrategyActivity target;

  public GroupStrategyActivity_ViewBinding(GroupStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupStrategyActivity_ViewBinding(GroupStrategyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so any layout missing
    // one of these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GroupStrategyActivity target = this.target;
    // The target is dropped on the first call, so unbinding twice throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.rv = null;
    target.nsv = null;
  }
}
