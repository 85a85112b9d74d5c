/*
 * Binds the views of the received red-packet layout to the fields of ReceivedRedpackageActivity,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, and
 * the other searches a given root. Each lookup throws if the id is missing or the view's type
 * differs. A second unbind throws.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class ReceivedRedpackageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value marks the binding as already cleared.
   */
  private ReceivedRedpackageActivity target;

  @UiThread
  public ReceivedRedpackageActivity_ViewBinding(ReceivedRedpackageActivity target) {
    // Works only once the activity's content view has been set, since the decor view holds the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedRedpackageActivity_ViewBinding(ReceivedRedpackageActivity target, View source) {
    this.target = target;

    target.tv_no_redpackage = Utils.findRequiredViewAsType(source, R.id.tv_no_redpackage, "field 'tv_no_redpackage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvReceivedRedpackage = Utils.findRequiredViewAsType(source, R.id.rv_received_redpackage, "field 'rvReceivedRedpackage'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedRedpackageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the activity no longer refers to the old layout.
    target.tv_no_redpackage = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvMore = null;
    target.toolBar = null;
    target.rvReceivedRedpackage = null;
    target.mSwipeRefreshLayout = null;
  }
}
