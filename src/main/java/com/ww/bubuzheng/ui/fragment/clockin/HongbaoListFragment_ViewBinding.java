/*
 * Binds the fragment's eight view fields to views looked up by id in the given root view, and
 * clears them on unbind. Each lookup is cast to the field's type, and the field name is used in
 * the error raised if a view is missing. unbind drops the target reference and nulls every field.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class HongbaoListFragment_ViewBinding implements Unbinder {
  private HongbaoListFragment target;

  public HongbaoListFragment_ViewBinding(HongbaoListFragment target, View source) {
    this.target = target;

    target.tvBaomingTitle = Utils.findRequiredViewAsType(source, R.id.tv_baoming_title, "field 'tvBaomingTitle'", TextView.class);
    target.tvBaomingMoney = Utils.findRequiredViewAsType(source, R.id.tv_baoming_money, "field 'tvBaomingMoney'", TextView.class);
    target.tvBaomingBushu = Utils.findRequiredViewAsType(source, R.id.tv_baoming_bushu, "field 'tvBaomingBushu'", TextView.class);
    target.tvBaomingPeople = Utils.findRequiredViewAsType(source, R.id.tv_baoming_people, "field 'tvBaomingPeople'", TextView.class);
    target.tvBaomingIntr = Utils.findRequiredViewAsType(source, R.id.tv_baoming_intr, "field 'tvBaomingIntr'", TextView.class);
    target.btnBaoming = Utils.findRequiredViewAsType(source, R.id.btn_baoming, "field 'btnBaoming'", Button.class);
    target.llBisai = Utils.findRequiredViewAsType(source, R.id.ll_bisai, "field 'llBisai'", LinearLayout.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HongbaoListFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaomingTitle = null;
    target.tvBaomingMoney = null;
    target.tvBaomingBushu = null;
    target.tvBaomingPeople = null;
    target.tvBaomingIntr = null;
    target.btnBaoming = null;
    target.llBisai = null;
    target.llEnd = null;
  }
}
