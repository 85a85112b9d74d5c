/*
 * Looks up the goods-money detail screen's views by id under a root view and stores each one in
 * the matching field of the target activity, then clears those fields again on unbind. The
 * constructors run once, while the layout is attached. unbind may run only once, because a second
 * call fails. The target's fields are written directly from this class, so they must stay visible
 * within the package rather than private.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.youth.banner.Banner;

public class GoodsMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null afterwards marks the bindings as already
   * cleared.
   */
  private GoodsMoneyDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  @UiThread
  public GoodsMoneyDetailActivity_ViewBinding(GoodsMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsMoneyDetailActivity_ViewBinding(GoodsMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view there is not of the given
    // class. A layout missing any of these views therefore fails at bind time rather than later,
    // on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduction, "field 'tvGoodsIntroduction'", TextView.class);
    target.rvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.rv_goods_introduction, "field 'rvGoodsIntroduction'", RecyclerView.class);
    target.rvHotRecommend = Utils.findRequiredViewAsType(source, R.id.rv_hot_recommend, "field 'rvHotRecommend'", RecyclerView.class);
    target.tvVipMembers1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members1, "field 'tvVipMembers1'", TextView.class);
    target.tvVipMembers2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_members2, "field 'tvVipMembers2'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.btnVipUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_vip_upgrade, "field 'btnVipUpgrade'", Button.class);
    target.btnDuihuan = Utils.findRequiredViewAsType(source, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
    target.ll_vipinfo = Utils.findRequiredViewAsType(source, R.id.ll_vipinfo, "field 'll_vipinfo'", LinearLayout.class);
    target.ivFliper = Utils.findRequiredViewAsType(source, R.id.iv_fliper, "field 'ivFliper'", ImageView.class);
    target.tvFliper = Utils.findRequiredViewAsType(source, R.id.tv_fliper, "field 'tvFliper'", TextView.class);
    target.ll_fliper = Utils.findRequiredViewAsType(source, R.id.ll_fliper, "field 'll_fliper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMoneyDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated call sees null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references; any read of them after this
    // point returns null.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.banner = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvYuanjia = null;
    target.tvGoodsIntroduction = null;
    target.rvGoodsIntroduction = null;
    target.rvHotRecommend = null;
    target.tvVipMembers1 = null;
    target.tvVipMembers2 = null;
    target.tvLimitTime = null;
    target.btnVipUpgrade = null;
    target.btnDuihuan = null;
    target.ll_vipinfo = null;
    target.ivFliper = null;
    target.tvFliper = null;
    target.ll_fliper = null;
  }
}
