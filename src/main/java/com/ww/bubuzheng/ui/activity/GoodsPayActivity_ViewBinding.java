/*
 * Finds the payment screen's input fields, goods summary, price labels and region picker under a
 * root view and assigns them to the target activity, then nulls them all on unbind. Construction
 * binds once. unbind may run only once, since a second call throws. All assignments go straight
 * into the activity's fields, which must therefore be reachable from this package.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class GoodsPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and the first unbind.
   */
  private GoodsPayActivity target;

  /**
   * Uses the decor view as the root, so the content view must have been set first.
   */
  @UiThread
  public GoodsPayActivity_ViewBinding(GoodsPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPayActivity_ViewBinding(GoodsPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the stated
    // class. Renaming a view id or changing its widget type in the layout therefore breaks the
    // screen at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvAddressHint'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvFormerPrice = Utils.findRequiredViewAsType(source, R.id.tv_former_price, "field 'tvFormerPrice'", TextView.class);
    target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'etLeaveMessage'", EditText.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvFormerFreight = Utils.findRequiredViewAsType(source, R.id.tv_former_freight, "field 'tvFormerFreight'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tv_style_show = Utils.findRequiredViewAsType(source, R.id.tv_style_show, "field 'tv_style_show'", TextView.class);
    target.tvToexchange = Utils.findRequiredViewAsType(source, R.id.tv_toexchange, "field 'tvToexchange'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tv_goods_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_title, "field 'tv_goods_pay_title'", TextView.class);
    target.tv_goods_pay_hint = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_hint, "field 'tv_goods_pay_hint'", TextView.class);
    // Bound as a RelativeLayout, so the view with this id must be a RelativeLayout or a subclass
    // of it.
    target.rlRegionPicker = Utils.findRequiredViewAsType(source, R.id.rl_region_picker, "field 'rlRegionPicker'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPayActivity target = this.target;
    // target is nulled before any field, so a repeated call fails fast instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A view added to one list must also be
    // added to the other.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvAddressHint = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvPayMoney = null;
    target.tvFormerPrice = null;
    target.etLeaveMessage = null;
    target.tvFreight = null;
    target.tvFormerFreight = null;
    target.tvTotalMoney = null;
    target.tv_style_show = null;
    target.tvToexchange = null;
    target.tvRegion = null;
    target.tv_goods_pay_title = null;
    target.tv_goods_pay_hint = null;
    target.rlRegionPicker = null;
  }
}
