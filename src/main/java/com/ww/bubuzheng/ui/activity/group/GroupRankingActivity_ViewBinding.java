/*
 * Binds the seven views that GroupRankingActivity uses to its fields by looking them up by id
 * under a source view, and clears those fields again on unbind.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class GroupRankingActivity_ViewBinding implements Unbinder {
  private GroupRankingActivity target;

  public GroupRankingActivity_ViewBinding(GroupRankingActivity target) {
    // Searches the activity's whole window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupRankingActivity_ViewBinding(GroupRankingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type; the view with id srl
    // is stored in mSwipeRefreshLayout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rv_group_ranking = Utils.findRequiredViewAsType(source, R.id.rv_group_ranking, "field 'rv_group_ranking'", RecyclerView.class);
    target.my_group_ranking = Utils.findRequiredViewAsType(source, R.id.my_group_ranking, "field 'my_group_ranking'", RecyclerView.class);
    target.ll_myranking = Utils.findRequiredViewAsType(source, R.id.ll_myranking, "field 'll_myranking'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the reference is dropped; a second call
    // throws because target is already null.
    GroupRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.rv_group_ranking = null;
    target.my_group_ranking = null;
    target.ll_myranking = null;
    target.mSwipeRefreshLayout = null;
  }
}
