/*
 * Connects the views of a GetRedPackageGroupActivity to its fields and later disconnects them. A
 * constructor looks up each view by id under a source view, checks its type and stores it in the
 * matching field of the target activity. unbind then clears every one of those fields and drops
 * the reference to the target. Binding must come first, and unbind may run only once for each
 * binding object.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomRedPackageProgressView;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.xiaweizi.marquee.MarqueeTextView;

import pl.droidsonroids.gif.GifImageView;

public class GetRedPackageGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind tells that the
   * bindings were already cleared.
   */
  private GetRedPackageGroupActivity target;

  public GetRedPackageGroupActivity_ViewBinding(GetRedPackageGroupActivity target) {
    // Uses the activity's window decor view as the root, so each id below is searched across the
    // whole window content; the layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetRedPackageGroupActivity_ViewBinding(GetRedPackageGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type; the
    // quoted field name goes into that error message. Lookups run in the order listed, so a
    // failure leaves the earlier fields set and the later ones unassigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", CustomThreePointView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.custom_red_package_progress = Utils.findRequiredViewAsType(source, R.id.custom_red_package_progress, "field 'custom_red_package_progress'", CustomRedPackageProgressView.class);
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", RelativeLayout.class);
    target.iv_guide_top = Utils.findRequiredViewAsType(source, R.id.iv_guide_top, "field 'iv_guide_top'", ImageView.class);
    target.iv_challenge = Utils.findRequiredViewAsType(source, R.id.iv_challenge, "field 'iv_challenge'", ImageView.class);
    target.iv_guide_bottom = Utils.findRequiredViewAsType(source, R.id.iv_guide_bottom, "field 'iv_guide_bottom'", ImageView.class);
    target.iv_invite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'iv_invite'", ImageView.class);
    // The field name differs from the id here: mSwipeRefreshLayout is bound from R.id.srl.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rv_group_message = Utils.findRequiredViewAsType(source, R.id.rv_group_message, "field 'rv_group_message'", RecyclerView.class);
    target.tvReceivedRedpackage = Utils.findRequiredViewAsType(source, R.id.tv_received_redpackage, "field 'tvReceivedRedpackage'", TextView.class);
    target.tvGroupRanking = Utils.findRequiredViewAsType(source, R.id.tv_group_ranking, "field 'tvGroupRanking'", TextView.class);
    target.tvRedpackageStrategy = Utils.findRequiredViewAsType(source, R.id.tv_redpackage_strategy, "field 'tvRedpackageStrategy'", TextView.class);
    target.mtvNotification = Utils.findRequiredViewAsType(source, R.id.mtv_notification, "field 'mtvNotification'", MarqueeTextView.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    target.iv_progress_animation = Utils.findRequiredViewAsType(source, R.id.iv_progress_animation, "field 'iv_progress_animation'", GifImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is nulled.
    GetRedPackageGroupActivity target = this.target;
    // A second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity holds no views after unbind; this list must match the
    // assignments in the constructor one for one.
    target.tvTitle = null;
    target.tv_more = null;
    target.tvRight = null;
    target.toolBar = null;
    target.custom_red_package_progress = null;
    target.guide = null;
    target.iv_guide_top = null;
    target.iv_challenge = null;
    target.iv_guide_bottom = null;
    target.iv_invite = null;
    target.mSwipeRefreshLayout = null;
    target.rv_group_message = null;
    target.tvReceivedRedpackage = null;
    target.tvGroupRanking = null;
    target.tvRedpackageStrategy = null;
    target.mtvNotification = null;
    target.llNotification = null;
    target.iv_progress_animation = null;
  }
}
