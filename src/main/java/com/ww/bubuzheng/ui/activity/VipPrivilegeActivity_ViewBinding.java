/*
 * Fills the view fields of a VipPrivilegeActivity by looking up each one by resource id in a root
 * view and casting it to the field's declared type, then sets them back to null on unbind. Every
 * lookup is required, so the constructor must run once the activity's layout is in place. A
 * missing id, or a view of the wrong class, makes Butter Knife throw an IllegalStateException that
 * names the field. After unbind the fields are null and this binding keeps no reference to the
 * activity, so it cannot be used again.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class VipPrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get set. unbind sets it to null, so a second unbind call is
   * detected and the activity is no longer referenced from here.
   */
  private VipPrivilegeActivity target;

  public VipPrivilegeActivity_ViewBinding(VipPrivilegeActivity target) {
    // Binds against the window's decor view, so the content view must already be set. Otherwise
    // the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each string argument only labels the field in the failure message. The lookups run in field
   * order and stop at the first missing view, so later fields stay unset.
   */
  public VipPrivilegeActivity_ViewBinding(VipPrivilegeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvLimitTime2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_time2, "field 'tvLimitTime2'", TextView.class);
    target.tv_vip_members2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members2, "field 'tv_vip_members2'", TextView.class);
    target.tv_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tv_limit_time'", TextView.class);
    target.tv_vip_members1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members1, "field 'tv_vip_members1'", TextView.class);
    target.ivIllustrateLeft = Utils.findRequiredViewAsType(source, R.id.iv_illustrate_left, "field 'ivIllustrateLeft'", ImageView.class);
    target.ivIllustrateRight = Utils.findRequiredViewAsType(source, R.id.iv_illustrate_right, "field 'ivIllustrateRight'", ImageView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.rvViperInfo = Utils.findRequiredViewAsType(source, R.id.rv_viper_info, "field 'rvViperInfo'", RecyclerView.class);
    target.btnUpgradeVip2 = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_vip2, "field 'btnUpgradeVip2'", Button.class);
    target.btn_vip_upgrade = Utils.findRequiredViewAsType(source, R.id.btn_vip_upgrade, "field 'btn_vip_upgrade'", Button.class);
    target.llVipinfo = Utils.findRequiredViewAsType(source, R.id.ll_vipinfo, "field 'llVipinfo'", LinearLayout.class);
    target.tvVipGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods_title, "field 'tvVipGoodsTitle'", TextView.class);
    target.tvVipGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods_intro, "field 'tvVipGoodsIntro'", TextView.class);
    target.rvVipShop = Utils.findRequiredViewAsType(source, R.id.rv_vip_shop, "field 'rvVipShop'", RecyclerView.class);
    target.llVipGoods = Utils.findRequiredViewAsType(source, R.id.ll_vip_goods, "field 'llVipGoods'", LinearLayout.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    VipPrivilegeActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding. Code that
    // reads them later sees null.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.tvLimitTime2 = null;
    target.tv_vip_members2 = null;
    target.tv_limit_time = null;
    target.tv_vip_members1 = null;
    target.ivIllustrateLeft = null;
    target.ivIllustrateRight = null;
    target.iv_home = null;
    target.rvViperInfo = null;
    target.btnUpgradeVip2 = null;
    target.btn_vip_upgrade = null;
    target.llVipinfo = null;
    target.tvVipGoodsTitle = null;
    target.tvVipGoodsIntro = null;
    target.rvVipShop = null;
    target.llVipGoods = null;
    target.ivKefu = null;
    target.nsv = null;
  }
}
