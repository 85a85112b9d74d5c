/*
 * Binds the power-coin task screen's twelve views from a root view into the activity's fields, and
 * nulls them on unbind. The one-argument constructor uses the activity window's decor view as the
 * root and passes it on. The two-argument constructor stores the target and does every lookup.
 * Unbind nulls the target first, so it can run only once.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class EarnPowerCoinActivity_ViewBinding implements Unbinder {
  private EarnPowerCoinActivity target;

  public EarnPowerCoinActivity_ViewBinding(EarnPowerCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or holds another view type, with the
   * quoted field name in the error, so the layout must keep all twelve ids.
   */
  public EarnPowerCoinActivity_ViewBinding(EarnPowerCoinActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.tvClickBackHome = Utils.findRequiredViewAsType(source, R.id.tv_click_back_home, "field 'tvClickBackHome'", TextView.class);
    target.tvExchangeGoods = Utils.findRequiredViewAsType(source, R.id.tv_exchange_goods, "field 'tvExchangeGoods'", TextView.class);
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.tvDailyTask = Utils.findRequiredViewAsType(source, R.id.tv_daily_task, "field 'tvDailyTask'", TextView.class);
    target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, "field 'rvDailyTask'", RecyclerView.class);
    target.tvVipTask = Utils.findRequiredViewAsType(source, R.id.tv_vip_task, "field 'tvVipTask'", TextView.class);
    target.tv_no_task = Utils.findRequiredViewAsType(source, R.id.tv_no_task, "field 'tv_no_task'", TextView.class);
    target.rvVipTask = Utils.findRequiredViewAsType(source, R.id.rv_vip_task, "field 'rvVipTask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EarnPowerCoinActivity target = this.target;
    // A null target means unbind already ran; the second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.rvTask = null;
    target.tvClickBackHome = null;
    target.tvExchangeGoods = null;
    target.tv_new_task = null;
    target.tvDailyTask = null;
    target.rvDailyTask = null;
    target.tvVipTask = null;
    target.tv_no_task = null;
    target.rvVipTask = null;
  }
}
