/*
 * Binds eighteen view fields of a WithDrawMoneyActivity by id from a root view and sets the same
 * fields back to null on unbind. Each lookup is required: if an id is absent from the layout, or
 * its view is not of the field's type, Butter Knife throws an IllegalStateException naming the
 * field, and later fields stay unbound. unbind may run only once, after which the binding keeps no
 * reference to the activity.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class WithDrawMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it at the start. A null value means the bindings
   * were already released.
   */
  private WithDrawMoneyActivity target;

  public WithDrawMoneyActivity_ViewBinding(WithDrawMoneyActivity target) {
    // Looks up views under the window's decor view, which holds the content given to
    // setContentView, so this constructor must be called after it.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawMoneyActivity_ViewBinding(WithDrawMoneyActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvAccountYue = Utils.findRequiredViewAsType(source, R.id.tv_account_yue, "field 'tvAccountYue'", TextView.class);
    target.tvYaoqin = Utils.findRequiredViewAsType(source, R.id.tv_yaoqin, "field 'tvYaoqin'", TextView.class);
    target.tvTixianDetail = Utils.findRequiredViewAsType(source, R.id.tv_tixian_detail, "field 'tvTixianDetail'", TextView.class);
    target.tv_today_friend_extract = Utils.findRequiredViewAsType(source, R.id.tv_today_friend_extract, "field 'tv_today_friend_extract'", TextView.class);
    target.tv_my_earnings = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings, "field 'tv_my_earnings'", TextView.class);
    target.tvVipMembers1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members1, "field 'tvVipMembers1'", TextView.class);
    target.tvVipMembers2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members2, "field 'tvVipMembers2'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.tv_vip_signboard = Utils.findRequiredViewAsType(source, R.id.tv_vip_signboard, "field 'tv_vip_signboard'", TextView.class);
    target.tv_invite_reward_hint = Utils.findRequiredViewAsType(source, R.id.tv_invite_reward_hint, "field 'tv_invite_reward_hint'", TextView.class);
    target.tvVipIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_vip_introduction, "field 'tvVipIntroduction'", TextView.class);
    target.tv_my_earnings_hint = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_hint, "field 'tv_my_earnings_hint'", TextView.class);
    // Cast to Button. If the layout gives this id a different widget class, binding fails here.
    target.btnVipUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_vip_upgrade, "field 'btnVipUpgrade'", Button.class);
    target.llVipinfo = Utils.findRequiredViewAsType(source, R.id.ll_vipinfo, "field 'llVipinfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawMoneyActivity target = this.target;
    // Throwing here turns a repeated unbind into an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so adding a bound view means adding a
    // line in both places.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.tvAccountYue = null;
    target.tvYaoqin = null;
    target.tvTixianDetail = null;
    target.tv_today_friend_extract = null;
    target.tv_my_earnings = null;
    target.tvVipMembers1 = null;
    target.tvVipMembers2 = null;
    target.tvTixian = null;
    target.tvLimitTime = null;
    target.tv_vip_signboard = null;
    target.tv_invite_reward_hint = null;
    target.tvVipIntroduction = null;
    target.tv_my_earnings_hint = null;
    target.btnVipUpgrade = null;
    target.llVipinfo = null;
  }
}
