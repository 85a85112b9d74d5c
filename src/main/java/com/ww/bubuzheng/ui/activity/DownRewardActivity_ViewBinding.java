/*
 * Binds the download-reward screen's seven views from a root view into the activity's fields and
 * nulls them on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each required lookup fails if its id is missing or has another view type.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class DownRewardActivity_ViewBinding implements Unbinder {
  private DownRewardActivity target;

  public DownRewardActivity_ViewBinding(DownRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownRewardActivity_ViewBinding(DownRewardActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.btn_back_home = Utils.findRequiredViewAsType(source, R.id.btn_back_home, "field 'btn_back_home'", TextView.class);
    target.common_member = Utils.findRequiredViewAsType(source, R.id.common_member, "field 'common_member'", TextView.class);
    target.vip_member = Utils.findRequiredViewAsType(source, R.id.vip_member, "field 'vip_member'", TextView.class);
    target.rv_down_app = Utils.findRequiredViewAsType(source, R.id.rv_down_app, "field 'rv_down_app'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownRewardActivity target = this.target;
    // Because target is nulled first, the binding is single-use: a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.btn_back_home = null;
    target.common_member = null;
    target.vip_member = null;
    target.rv_down_app = null;
  }
}
