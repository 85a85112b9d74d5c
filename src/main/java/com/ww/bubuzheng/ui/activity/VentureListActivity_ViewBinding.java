/*
 * Looks up each view of a VentureListActivity by its layout id and assigns it to the matching
 * field, then nulls those fields on unbind. Every lookup is required and names its field for error
 * reporting, so a layout without one of these ids fails at bind time. The list, refresh layout and
 * user-summary views bound here are the ones the activity's ranking callbacks update.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class VentureListActivity_ViewBinding implements Unbinder {
  private VentureListActivity target;

  public VentureListActivity_ViewBinding(VentureListActivity target) {
    // With no explicit source view, lookups start from the window's decor view, so the activity's
    // full content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VentureListActivity_ViewBinding(VentureListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyKeys = Utils.findRequiredViewAsType(source, R.id.tv_my_keys, "field 'tvMyKeys'", TextView.class);
    target.iv_my_img = Utils.findRequiredViewAsType(source, R.id.iv_my_img, "field 'iv_my_img'", ImageView.class);
    target.rvVenture = Utils.findRequiredViewAsType(source, R.id.rv_venture, "field 'rvVenture'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VentureListActivity target = this.target;
    // The first unbind clears the target; a repeated call throws instead of touching views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are nulled so the activity no longer holds references to its views once
    // unbinding is done.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvMore = null;
    target.toolBar = null;
    target.tvMyRanking = null;
    target.tvMyName = null;
    target.tvMyKeys = null;
    target.iv_my_img = null;
    target.rvVenture = null;
    target.mSwipeRefreshLayout = null;
  }
}
