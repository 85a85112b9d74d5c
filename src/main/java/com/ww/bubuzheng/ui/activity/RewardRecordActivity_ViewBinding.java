/*
 * Binds and unbinds the view fields of RewardRecordActivity. The constructor looks up each view by
 * id under source and assigns it to the matching field, and unbind clears them again, so the
 * fields are only usable between the two calls.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class RewardRecordActivity_ViewBinding implements Unbinder {
  private RewardRecordActivity target;

  public RewardRecordActivity_ViewBinding(RewardRecordActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RewardRecordActivity_ViewBinding(RewardRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.llVipPackage = Utils.findRequiredViewAsType(source, R.id.ll_vip_package, "field 'llVipPackage'", LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.rlVipCoupon = Utils.findRequiredViewAsType(source, R.id.rl_vip_coupon, "field 'rlVipCoupon'", RelativeLayout.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvExchangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_exchange_money, "field 'tvExchangeMoney'", TextView.class);
    target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RewardRecordActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.rvRecordList = null;
    target.llVipPackage = null;
    target.tvCouponMoney = null;
    target.rlVipCoupon = null;
    target.tvCouponTime = null;
    target.tvExchangeMoney = null;
    target.tvInviteFriend = null;
    target.mSwipeRefreshLayout = null;
  }
}
