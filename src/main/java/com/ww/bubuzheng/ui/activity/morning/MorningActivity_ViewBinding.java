/*
 * Looks up each view field of a MorningActivity in a view tree by resource id, and later clears
 * those fields again, so the activity can reach its views by field name. The constructor fills
 * every field in turn. Each Butter Knife lookup throws an exception naming the field when the id
 * is absent or the view has another class, so the layout and the fields must stay in step. unbind
 * must follow construction and may run only once.
 */
package com.ww.bubuzheng.ui.activity.morning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

/**
 * Implements Unbinder so the owner can drop the field references when the views are no longer
 * needed; the target reference is its only state.
 */
public class MorningActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then treats that null as
   * the sign that the bindings are gone.
   */
  private MorningActivity target;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set before this runs or the required lookups fail.
   */
  public MorningActivity_ViewBinding(MorningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's package-visible fields; the description string passed
   * with each id is what appears in the exception message when that lookup fails.
   */
  public MorningActivity_ViewBinding(MorningActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    // Uses findRequiredView without a type check, so fiveRedDot is held as a plain View and any
    // view class under that id is accepted.
    target.fiveRedDot = Utils.findRequiredView(source, R.id.five_red_dot, "field 'fiveRedDot'");
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.tvTenTopHint = Utils.findRequiredViewAsType(source, R.id.tv_ten_top_hint, "field 'tvTenTopHint'", TextView.class);
    target.tvClockTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_title1, "field 'tvClockTitle1'", TextView.class);
    target.tvClockNum1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_num1, "field 'tvClockNum1'", TextView.class);
    target.tvClockMain1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_main1, "field 'tvClockMain1'", TextView.class);
    target.tvTotalMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_total_money1, "field 'tvTotalMoney1'", TextView.class);
    target.tvClockedPeople1 = Utils.findRequiredViewAsType(source, R.id.tv_clocked_people1, "field 'tvClockedPeople1'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvRule3 = Utils.findRequiredViewAsType(source, R.id.tv_rule3, "field 'tvRule3'", TextView.class);
    target.tvMatchRule1 = Utils.findRequiredViewAsType(source, R.id.tv_match_rule1, "field 'tvMatchRule1'", TextView.class);
    target.tvMatchRecord1 = Utils.findRequiredViewAsType(source, R.id.tv_match_record1, "field 'tvMatchRecord1'", TextView.class);
    target.llContentUnclock = Utils.findRequiredViewAsType(source, R.id.ll_content_unclock, "field 'llContentUnclock'", LinearLayout.class);
    target.tvClockTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_clock_title2, "field 'tvClockTitle2'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    target.tvClockCountDown = Utils.findRequiredViewAsType(source, R.id.tv_clock_count_down, "field 'tvClockCountDown'", TextView.class);
    target.llClockIn = Utils.findRequiredViewAsType(source, R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
    target.tvClockTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_time, "field 'tvClockTime'", TextView.class);
    target.tvRedTime = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'tvRedTime'", TextView.class);
    target.tvTotalMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_total_money2, "field 'tvTotalMoney2'", TextView.class);
    target.tvClockNum2 = Utils.findRequiredViewAsType(source, R.id.tv_clock_num2, "field 'tvClockNum2'", TextView.class);
    target.tvMatchRule2 = Utils.findRequiredViewAsType(source, R.id.tv_match_rule2, "field 'tvMatchRule2'", TextView.class);
    target.tvMatchRecord2 = Utils.findRequiredViewAsType(source, R.id.tv_match_record2, "field 'tvMatchRecord2'", TextView.class);
    target.llContentClocked = Utils.findRequiredViewAsType(source, R.id.ll_content_clocked, "field 'llContentClocked'", LinearLayout.class);
    target.tvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'tvBottom1'", TextView.class);
    target.tvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom2, "field 'tvBottom2'", TextView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    MorningActivity target = this.target;
    // A second call ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, so the activity keeps no reference to the old view
    // tree; a field added above must also be nulled here.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivShezhi = null;
    target.tvMore = null;
    target.toolBar = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.fiveRedDot = null;
    target.tvTab3 = null;
    target.tvTenTopHint = null;
    target.tvClockTitle1 = null;
    target.tvClockNum1 = null;
    target.tvClockMain1 = null;
    target.tvTotalMoney1 = null;
    target.tvClockedPeople1 = null;
    target.tvApply = null;
    target.tvRule3 = null;
    target.tvMatchRule1 = null;
    target.tvMatchRecord1 = null;
    target.llContentUnclock = null;
    target.tvClockTitle2 = null;
    target.tvBtn2 = null;
    target.tvClockCountDown = null;
    target.llClockIn = null;
    target.tvClockTime = null;
    target.tvRedTime = null;
    target.tvTotalMoney2 = null;
    target.tvClockNum2 = null;
    target.tvMatchRule2 = null;
    target.tvMatchRecord2 = null;
    target.llContentClocked = null;
    target.tvBottom1 = null;
    target.tvBottom2 = null;
    target.ivKefu = null;
  }
}
