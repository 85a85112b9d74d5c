/*
 * Connects MyFragment's view fields to views looked up by id under a root view, and clears them
 * again on unbind. The constructor checks each view against its expected class before assigning
 * it. unbind sets the same fields to null and drops the binding's reference to the fragment.
 * Construction must come first, and unbind works once.
 */
package com.ww.bubuzheng.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.YuEView;

/**
 * The constructor's assignment list and unbind's clearing list must stay in step. A field left out
 * of unbind keeps its view attached to the fragment after unbinding.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. A null here marks the binding as
   * already released.
   */
  private MyFragment target;

  /**
   * source must hold every listed id. A missing id or a view of the wrong class throws
   * IllegalStateException from findRequiredViewAsType, which stops the constructor with the fields
   * above it already set.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // tvTitle, tvRight and toolBar use the same ids as the home screen's binding. Each binding
    // searches only under its own source, so the two fragments get separate views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    // The account balance field is checked against the custom YuEView class, so the layout must
    // use that widget for this id.
    target.tvAccountYuE = Utils.findRequiredViewAsType(source, R.id.tv_account_yue, "field 'tvAccountYuE'", YuEView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.tvVipExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiry_date, "field 'tvVipExpiryDate'", TextView.class);
    target.tv_load_more = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tv_load_more'", TextView.class);
    target.llVipPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_vip_privilege, "field 'llVipPrivilege'", LinearLayout.class);
    // Three separate RecyclerViews are bound here, at rvTask, rvDailyTask and rvVipTask, each with
    // its own id.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.llRewardRecord = Utils.findRequiredViewAsType(source, R.id.ll_reward_record, "field 'llRewardRecord'", LinearLayout.class);
    target.llProductOrder = Utils.findRequiredViewAsType(source, R.id.ll_product_order, "field 'llProductOrder'", LinearLayout.class);
    target.llTakeRedpackage = Utils.findRequiredViewAsType(source, R.id.ll_take_redpackage, "field 'llTakeRedpackage'", LinearLayout.class);
    target.llInviteFriend = Utils.findRequiredViewAsType(source, R.id.ll_invite_friend, "field 'llInviteFriend'", LinearLayout.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.ll_morning = Utils.findRequiredViewAsType(source, R.id.ll_morning, "field 'll_morning'", LinearLayout.class);
    target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    target.llSigninInfo = Utils.findRequiredViewAsType(source, R.id.ll_signin_info, "field 'llSigninInfo'", LinearLayout.class);
    // The quoted field text is used only in the exception message, so it must match the field name
    // to point a reader at the right line.
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv_signin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_signin'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv_shezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'iv_shezhi'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.iv_dingdan = Utils.findRequiredViewAsType(source, R.id.iv_dingdan, "field 'iv_dingdan'", ImageView.class);
    target.iv_morning = Utils.findRequiredViewAsType(source, R.id.iv_morning, "field 'iv_morning'", ImageView.class);
    target.iv_banks = Utils.findRequiredViewAsType(source, R.id.iv_banks, "field 'iv_banks'", ImageView.class);
    target.iv_tousu = Utils.findRequiredViewAsType(source, R.id.iv_tousu, "field 'iv_tousu'", ImageView.class);
    target.tvDailyTask = Utils.findRequiredViewAsType(source, R.id.tv_daily_task, "field 'tvDailyTask'", TextView.class);
    target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, "field 'rvDailyTask'", RecyclerView.class);
    target.tvVipTask = Utils.findRequiredViewAsType(source, R.id.tv_vip_task, "field 'tvVipTask'", TextView.class);
    target.rvVipTask = Utils.findRequiredViewAsType(source, R.id.rv_vip_task, "field 'rvVipTask'", RecyclerView.class);
    target.ll_mybanks = Utils.findRequiredViewAsType(source, R.id.ll_mybanks, "field 'll_mybanks'", LinearLayout.class);
    target.iv_invite_friend = Utils.findRequiredViewAsType(source, R.id.iv_invite_friend, "field 'iv_invite_friend'", ImageView.class);
    target.tv_invite_friend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tv_invite_friend'", TextView.class);
    target.tv_apprentice_hint = Utils.findRequiredViewAsType(source, R.id.tv_apprentice_hint, "field 'tv_apprentice_hint'", TextView.class);
    target.tv_apprentice_new = Utils.findRequiredViewAsType(source, R.id.tv_apprentice_new, "field 'tv_apprentice_new'", TextView.class);
    // Last lookup. This id also appears in the home screen's binding, but it resolves under this
    // fragment's own source view.
    target.tv_lucky_wheel_dot = Utils.findRequiredViewAsType(source, R.id.tv_lucky_wheel_dot, "field 'tv_lucky_wheel_dot'", TextView.class);
  }

  /**
   * Part of ButterKnife's Unbinder contract, called when the fragment's views are no longer
   * needed.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local first so its fields can still be cleared after this.target
    // is set to null.
    MyFragment target = this.target;
    // A second unbind finds no target and throws, so the release can happen only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the old views be collected once nothing else holds them.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.ivTouxiang = null;
    target.tvName = null;
    target.llVip = null;
    target.tvAccountYuE = null;
    target.tvTixian = null;
    target.tvVipExpiryDate = null;
    target.tv_load_more = null;
    target.llVipPrivilege = null;
    target.rvTask = null;
    target.llRewardRecord = null;
    target.llProductOrder = null;
    target.llTakeRedpackage = null;
    target.llInviteFriend = null;
    target.llRule = null;
    target.ll_morning = null;
    target.ll_feedback = null;
    target.llSigninInfo = null;
    target.ll_3 = null;
    target.tv_id = null;
    target.tv_copy = null;
    target.tv1 = null;
    target.tv_signin = null;
    target.rl1 = null;
    target.iv1 = null;
    target.iv_shezhi = null;
    target.iv7 = null;
    target.iv_reward = null;
    target.tv_new_task = null;
    target.iv_dingdan = null;
    target.iv_morning = null;
    target.iv_banks = null;
    target.iv_tousu = null;
    target.tvDailyTask = null;
    target.rvDailyTask = null;
    target.tvVipTask = null;
    target.rvVipTask = null;
    target.ll_mybanks = null;
    target.iv_invite_friend = null;
    target.tv_invite_friend = null;
    target.tv_apprentice_hint = null;
    target.tv_apprentice_new = null;
    // Last field cleared. After this, neither the binding nor the fragment refers to any view
    // bound here.
    target.tv_lucky_wheel_dot = null;
  }
}
