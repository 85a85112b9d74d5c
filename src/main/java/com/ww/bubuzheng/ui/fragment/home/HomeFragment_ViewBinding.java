/*
 * Connects HomeFragment's view fields to the views found by id under a given root view, and later
 * clears them again. The constructor keeps the fragment and fills each field with one lookup that
 * also checks the widget class. unbind then sets every one of those same fields back to null. The
 * binding holds the fragment only between construction and the first unbind, so the calls must
 * come in that order and unbind may run only once.
 */
package com.ww.bubuzheng.ui.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.YuEView;

/**
 * Each field set in the constructor has a matching null assignment in unbind. A field added to one
 * list but not the other leaves a view reference on the fragment after unbinding.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads a null here as the sign of a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * source must contain every id listed below, usually as the fragment's inflated layout. Lookups
   * run top to bottom and write straight into the fragment's fields, so those fields must be
   * reachable from this package.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is not found
    // under source or the view is not of the given class. The quoted text names the field in that
    // message. A failure stops the constructor partway, and every field above the failing line is
    // already assigned.
    target.centerQipao = Utils.findRequiredViewAsType(source, R.id.center_qipao, "field 'centerQipao'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The two recycler views use separate ids, so each list can have its own adapter and layout
    // manager.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvMoneyGoods = Utils.findRequiredViewAsType(source, R.id.rv_money_goods, "field 'rvMoneyGoods'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.llSignin = Utils.findRequiredViewAsType(source, R.id.ll_signin, "field 'llSignin'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    target.llExercisePoster = Utils.findRequiredViewAsType(source, R.id.ll_exercise_poster, "field 'llExercisePoster'", LinearLayout.class);
    target.llChallengeCompetition = Utils.findRequiredViewAsType(source, R.id.ll_challenge_competition, "field 'llChallengeCompetition'", LinearLayout.class);
    target.tvIsNewUser = Utils.findRequiredViewAsType(source, R.id.tv_is_new_user, "field 'tvIsNewUser'", TextView.class);
    // The three countdown parts are looked up as plain TextViews. Any widget for these ids must be
    // a TextView or a subclass, or the cast check throws.
    target.tvLimitHour = Utils.findRequiredViewAsType(source, R.id.tv_limit_hour, "field 'tvLimitHour'", TextView.class);
    target.tvLimitMinute = Utils.findRequiredViewAsType(source, R.id.tv_limit_minute, "field 'tvLimitMinute'", TextView.class);
    target.tvLimitSecond = Utils.findRequiredViewAsType(source, R.id.tv_limit_second, "field 'tvLimitSecond'", TextView.class);
    target.llTimeLimit = Utils.findRequiredViewAsType(source, R.id.ll_time_limit, "field 'llTimeLimit'", LinearLayout.class);
    target.llEarnPowercoin = Utils.findRequiredViewAsType(source, R.id.ll_earn_powercoin, "field 'llEarnPowercoin'", LinearLayout.class);
    target.tvDonglibiTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_donglibi_time_limit, "field 'tvDonglibiTimeLimit'", TextView.class);
    target.tvLeftCountdown = Utils.findRequiredViewAsType(source, R.id.tv_left_countdown, "field 'tvLeftCountdown'", TextView.class);
    target.tvRightCountdown = Utils.findRequiredViewAsType(source, R.id.tv_right_countdown, "field 'tvRightCountdown'", TextView.class);
    // tvUserPowerCoin and tvTodayStep are checked against the custom YuEView class. The layout
    // must declare that widget for these ids, and a plain TextView there makes the lookup fail.
    target.tvUserPowerCoin = Utils.findRequiredViewAsType(source, R.id.tv_user_power_coin, "field 'tvUserPowerCoin'", YuEView.class);
    target.tvTodayStep = Utils.findRequiredViewAsType(source, R.id.tv_today_step, "field 'tvTodayStep'", YuEView.class);
    target.tv_exchange_power_coin = Utils.findRequiredViewAsType(source, R.id.tv_exchange_power_coin, "field 'tv_exchange_power_coin'", TextView.class);
    target.iv_top_button = Utils.findRequiredViewAsType(source, R.id.iv_top_button, "field 'iv_top_button'", ImageView.class);
    target.ivTask1 = Utils.findRequiredViewAsType(source, R.id.iv_task1, "field 'ivTask1'", ImageView.class);
    target.llTask4 = Utils.findRequiredViewAsType(source, R.id.ll_task4, "field 'llTask4'", LinearLayout.class);
    target.ivTask4 = Utils.findRequiredViewAsType(source, R.id.iv_task4, "field 'ivTask4'", ImageView.class);
    target.tvTask1 = Utils.findRequiredViewAsType(source, R.id.tv_task1, "field 'tvTask1'", TextView.class);
    target.btn_acquire_wxchat_step = Utils.findRequiredViewAsType(source, R.id.btn_acquire_wxchat_step, "field 'btn_acquire_wxchat_step'", Button.class);
    target.llTask1 = Utils.findRequiredViewAsType(source, R.id.ll_task1, "field 'llTask1'", LinearLayout.class);
    target.ivTask2 = Utils.findRequiredViewAsType(source, R.id.iv_task2, "field 'ivTask2'", ImageView.class);
    target.tvTask2 = Utils.findRequiredViewAsType(source, R.id.tv_task2, "field 'tvTask2'", TextView.class);
    target.llTask2 = Utils.findRequiredViewAsType(source, R.id.ll_task2, "field 'llTask2'", LinearLayout.class);
    target.ivTask3 = Utils.findRequiredViewAsType(source, R.id.iv_task3, "field 'ivTask3'", ImageView.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.tvTask3 = Utils.findRequiredViewAsType(source, R.id.tv_task3, "field 'tvTask3'", TextView.class);
    target.tvTask4 = Utils.findRequiredViewAsType(source, R.id.tv_task4, "field 'tvTask4'", TextView.class);
    target.iv_morning_dot = Utils.findRequiredViewAsType(source, R.id.iv_morning_dot, "field 'iv_morning_dot'", ImageView.class);
    target.llTask3 = Utils.findRequiredViewAsType(source, R.id.ll_task3, "field 'llTask3'", LinearLayout.class);
    target.nsv_home = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsv_home'", NestedScrollView.class);
    target.iv_duihuan = Utils.findRequiredViewAsType(source, R.id.iv_duihuan, "field 'iv_duihuan'", ImageView.class);
    target.iv_home_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_top_bg, "field 'iv_home_top_bg'", ImageView.class);
    target.ll_clock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'll_clock'", LinearLayout.class);
    target.ll_erweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'll_erweima'", LinearLayout.class);
    target.llLuckyWheel = Utils.findRequiredViewAsType(source, R.id.ll_lucky_wheel, "field 'llLuckyWheel'", LinearLayout.class);
    // Last lookup. Reaching the end means all required views were found with the right types.
    target.tv_lucky_wheel_dot = Utils.findRequiredViewAsType(source, R.id.tv_lucky_wheel_dot, "field 'tv_lucky_wheel_dot'", TextView.class);
  }

  /**
   * unbind comes from ButterKnife's Unbinder contract, so a caller holding only the Unbinder can
   * release the views.
   */
  @Override
  public void unbind() {
    // The fragment is copied into a local before the field is cleared, so the method can still
    // reach the fragment's fields after the binding drops its own reference.
    HomeFragment target = this.target;
    // Calling unbind twice makes the second call throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the fragment's references to the views, so the
    // fragment no longer keeps the old view tree reachable. The order mirrors the constructor
    // one-to-one.
    target.centerQipao = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.rvGoods = null;
    target.rvMoneyGoods = null;
    target.tab = null;
    target.llSignin = null;
    target.llExchange = null;
    target.llExercisePoster = null;
    target.llChallengeCompetition = null;
    target.tvIsNewUser = null;
    target.tvLimitHour = null;
    target.tvLimitMinute = null;
    target.tvLimitSecond = null;
    target.llTimeLimit = null;
    target.llEarnPowercoin = null;
    target.tvDonglibiTimeLimit = null;
    target.tvLeftCountdown = null;
    target.tvRightCountdown = null;
    target.tvUserPowerCoin = null;
    target.tvTodayStep = null;
    target.tv_exchange_power_coin = null;
    target.iv_top_button = null;
    target.ivTask1 = null;
    target.llTask4 = null;
    target.ivTask4 = null;
    target.tvTask1 = null;
    target.btn_acquire_wxchat_step = null;
    target.llTask1 = null;
    target.ivTask2 = null;
    target.tvTask2 = null;
    target.llTask2 = null;
    target.ivTask3 = null;
    target.ivErweima = null;
    target.tvTask3 = null;
    target.tvTask4 = null;
    target.iv_morning_dot = null;
    target.llTask3 = null;
    target.nsv_home = null;
    target.iv_duihuan = null;
    target.iv_home_top_bg = null;
    target.ll_clock = null;
    target.ll_erweima = null;
    target.llLuckyWheel = null;
    // The number of fields cleared here must match the number assigned in the constructor.
    target.tv_lucky_wheel_dot = null;
  }
}
