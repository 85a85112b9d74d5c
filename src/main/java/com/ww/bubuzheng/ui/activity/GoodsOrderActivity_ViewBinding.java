/*
 * Binds the order screen's twelve views from the layout into the target activity's fields, and
 * clears the same twelve on unbind. The fields are assigned directly from this class, so in the
 * activity they must stay package-visible. A single binding object serves one activity instance,
 * from construction until its one allowed unbind.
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

import com.google.android.material.tabs.TabLayout;
import com.ww.bubuzheng.R;
import com.xiaweizi.marquee.MarqueeTextView;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private GoodsOrderActivity target;

  /**
   * Searches from the window decor view, so the content view must already be set.
   */
  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, so every one of these ids must exist,
    // with a matching widget type, in whatever layout is under source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rvGoodsOrder = Utils.findRequiredViewAsType(source, R.id.rv_goods_order, "field 'rvGoodsOrder'", RecyclerView.class);
    target.btnBackHome = Utils.findRequiredViewAsType(source, R.id.btn_back_home, "field 'btnBackHome'", Button.class);
    target.llNoGoods = Utils.findRequiredViewAsType(source, R.id.ll_no_goods, "field 'llNoGoods'", LinearLayout.class);
    target.tvFanxian = Utils.findRequiredViewAsType(source, R.id.tv_fanxian, "field 'tvFanxian'", TextView.class);
    target.tvLuckyWheel = Utils.findRequiredViewAsType(source, R.id.tv_lucky_wheel, "field 'tvLuckyWheel'", TextView.class);
    target.mtvNotification = Utils.findRequiredViewAsType(source, R.id.mtv_notification, "field 'mtvNotification'", MarqueeTextView.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    target.iv_kefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads null.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.tablayout = null;
    target.rvGoodsOrder = null;
    target.btnBackHome = null;
    target.llNoGoods = null;
    target.tvFanxian = null;
    target.tvLuckyWheel = null;
    target.mtvNotification = null;
    target.llNotification = null;
    target.iv_kefu = null;
  }
}
