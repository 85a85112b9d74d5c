/*
 * Wires GoodsDetailActivity's view fields to views in the inflated layout and clears them on
 * teardown. The two-argument constructor does the work: it resolves every id under the source view
 * and casts the view to the field's type. The one-argument form supplies the activity's decor view
 * as that source. unbind drops the stored target first and then nulls each field it set, so no
 * view reference outlives the activity through this object. The layout has to be in place before
 * construction, and unbind is meant to be called once.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.youth.banner.Banner;

/**
 * Binds the views of GoodsDetailActivity to its fields by id; the activity sets its click
 * listeners itself, so there are no click bindings.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private GoodsDetailActivity target;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view contains the content view, so every id looked up below must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The field's type is the library's Banner, so the layout must use that widget for this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDonglibi = Utils.findRequiredViewAsType(source, R.id.tv_donglibi, "field 'tvDonglibi'", TextView.class);
    target.tvDonglibiDiscount = Utils.findRequiredViewAsType(source, R.id.tv_donglibi_discount, "field 'tvDonglibiDiscount'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.btnDuihuan = Utils.findRequiredViewAsType(source, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
    target.rvDuihuan = Utils.findRequiredViewAsType(source, R.id.rv_duihuan, "field 'rvDuihuan'", RecyclerView.class);
    target.btnVipUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_vip_upgrade, "field 'btnVipUpgrade'", Button.class);
    target.llVipinfo = Utils.findRequiredViewAsType(source, R.id.ll_vipinfo, "field 'llVipinfo'", LinearLayout.class);
    target.tvVipMembers1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members1, "field 'tvVipMembers1'", TextView.class);
    target.tvVipMembers2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members2, "field 'tvVipMembers2'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    // Field names are used exactly as they appear in the activity, including the underscore form,
    // so renaming a field there means changing it here too.
    target.ll_fliper = Utils.findRequiredViewAsType(source, R.id.ll_fliper, "field 'll_fliper'", LinearLayout.class);
    target.ivFliper = Utils.findRequiredViewAsType(source, R.id.iv_fliper, "field 'ivFliper'", ImageView.class);
    target.tvFliper = Utils.findRequiredViewAsType(source, R.id.tv_fliper, "field 'tvFliper'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding stops pointing at the activity before the fields are nulled.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.banner = null;
    target.tvName = null;
    target.tvDonglibi = null;
    target.tvDonglibiDiscount = null;
    target.tvYuanjia = null;
    target.btnDuihuan = null;
    target.rvDuihuan = null;
    target.btnVipUpgrade = null;
    target.llVipinfo = null;
    target.tvVipMembers1 = null;
    target.tvVipMembers2 = null;
    target.tvLimitTime = null;
    target.ll_fliper = null;
    target.ivFliper = null;
    target.tvFliper = null;
  }
}
