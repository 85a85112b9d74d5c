/*
 * Connects ExchangeActivity's view fields to the views in a layout tree and later disconnects
 * them. The constructor looks up each view by id under the given root and stores it in the
 * matching field. unbind clears the stored target and sets every field back to null. Only view
 * fields are touched; the activity's lists, flags and listeners are left alone.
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

import com.google.android.material.tabs.TabLayout;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.ExchangeGoodsView;

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private ExchangeActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   */
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or the view has another type, and the
    // quoted text names the field in that error. The lookups are independent, so their order does
    // not matter.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
    target.iv_back_home = Utils.findRequiredViewAsType(source, R.id.iv_back_home, "field 'iv_back_home'", ImageView.class);
    target.iv_top_button = Utils.findRequiredViewAsType(source, R.id.iv_top_button, "field 'iv_top_button'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.egvView = Utils.findRequiredViewAsType(source, R.id.egv_view, "field 'egvView'", ExchangeGoodsView.class);
    target.btn_getMoney = Utils.findRequiredViewAsType(source, R.id.btn_getMoney, "field 'btn_getMoney'", Button.class);
    target.rvNewlist = Utils.findRequiredViewAsType(source, R.id.rv_newlist, "field 'rvNewlist'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.nev_exchange = Utils.findRequiredViewAsType(source, R.id.nev_exchange, "field 'nev_exchange'", NestedScrollView.class);
    target.rvMoneyGoods = Utils.findRequiredViewAsType(source, R.id.rv_money_goods, "field 'rvMoneyGoods'", RecyclerView.class);
    target.tvDonglibiTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_donglibi_time_limit, "field 'tvDonglibiTimeLimit'", TextView.class);
    target.tvLimitHour = Utils.findRequiredViewAsType(source, R.id.tv_limit_hour, "field 'tvLimitHour'", TextView.class);
    target.tvLeftCountdown = Utils.findRequiredViewAsType(source, R.id.tv_left_countdown, "field 'tvLeftCountdown'", TextView.class);
    target.tvLimitMinute = Utils.findRequiredViewAsType(source, R.id.tv_limit_minute, "field 'tvLimitMinute'", TextView.class);
    target.tvRightCountdown = Utils.findRequiredViewAsType(source, R.id.tv_right_countdown, "field 'tvRightCountdown'", TextView.class);
    target.tvLimitSecond = Utils.findRequiredViewAsType(source, R.id.tv_limit_second, "field 'tvLimitSecond'", TextView.class);
    target.llTimeLimit = Utils.findRequiredViewAsType(source, R.id.ll_time_limit, "field 'llTimeLimit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; they stay null until a new
    // binding fills them.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRewardMoney = null;
    target.iv_back_home = null;
    target.iv_top_button = null;
    target.toolBar = null;
    target.egvView = null;
    target.btn_getMoney = null;
    target.rvNewlist = null;
    target.tab = null;
    target.nev_exchange = null;
    target.rvMoneyGoods = null;
    target.tvDonglibiTimeLimit = null;
    target.tvLimitHour = null;
    target.tvLeftCountdown = null;
    target.tvLimitMinute = null;
    target.tvRightCountdown = null;
    target.tvLimitSecond = null;
    target.llTimeLimit = null;
  }
}
