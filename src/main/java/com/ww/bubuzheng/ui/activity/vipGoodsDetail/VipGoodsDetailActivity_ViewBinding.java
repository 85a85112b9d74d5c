/*
 * Binds the VipGoodsDetailActivity view fields to views found by id and clears them again. The
 * constructor looks up each view under the given root with a type check, which throws an exception
 * naming the field when a view is absent or of another class. unbind nulls every field and may run
 * only once.
 */
package com.ww.bubuzheng.ui.activity.vipGoodsDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;
import com.youth.banner.Banner;

/**
 * Holds only the target activity, from construction until unbind.
 */
public class VipGoodsDetailActivity_ViewBinding implements Unbinder {
  private VipGoodsDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public VipGoodsDetailActivity_ViewBinding(VipGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns directly to the activity's package-visible fields; the description string in each call
   * names the field in the failure message.
   */
  public VipGoodsDetailActivity_ViewBinding(VipGoodsDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The view under this id must be the banner library's Banner class, since the activity calls
    // its image and autoplay methods.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivFliper = Utils.findRequiredViewAsType(source, R.id.iv_fliper, "field 'ivFliper'", ImageView.class);
    target.tvFliper = Utils.findRequiredViewAsType(source, R.id.tv_fliper, "field 'tvFliper'", TextView.class);
    target.llFliper = Utils.findRequiredViewAsType(source, R.id.ll_fliper, "field 'llFliper'", LinearLayout.class);
    target.tvVipGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods_name, "field 'tvVipGoodsName'", TextView.class);
    target.tvVipGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods_price, "field 'tvVipGoodsPrice'", TextView.class);
    target.tvVipGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods_discount, "field 'tvVipGoodsDiscount'", TextView.class);
    target.tvVipGoodsYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods_yuanjia, "field 'tvVipGoodsYuanjia'", TextView.class);
    target.tvVipGoodsFreight = Utils.findRequiredViewAsType(source, R.id.tv_vip_goods_freight, "field 'tvVipGoodsFreight'", TextView.class);
    target.rlVipGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rl_vip_goods_info, "field 'rlVipGoodsInfo'", RelativeLayout.class);
    target.tvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduction, "field 'tvGoodsIntroduction'", TextView.class);
    target.rvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.rv_goods_introduction, "field 'rvGoodsIntroduction'", RecyclerView.class);
    target.btnDuihuan = Utils.findRequiredViewAsType(source, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field first; a second unbind then finds null and
    // throws.
    VipGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor: any field bound above but left out here keeps
    // holding the old views.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivShezhi = null;
    target.tvMore = null;
    target.toolBar = null;
    target.banner = null;
    target.ivFliper = null;
    target.tvFliper = null;
    target.llFliper = null;
    target.tvVipGoodsName = null;
    target.tvVipGoodsPrice = null;
    target.tvVipGoodsDiscount = null;
    target.tvVipGoodsYuanjia = null;
    target.tvVipGoodsFreight = null;
    target.rlVipGoodsInfo = null;
    target.tvGoodsIntroduction = null;
    target.rvGoodsIntroduction = null;
    target.btnDuihuan = null;
  }
}
