/*
 * Binds the annotated fields of ClockInFragment by looking up each id in the bound root view, and
 * nulls them again on unbind.
 */
package com.ww.bubuzheng.ui.fragment.clockin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class ClockInFragment_ViewBinding implements Unbinder {
  private ClockInFragment target;

  /**
   * Each lookup throws IllegalStateException when the id is missing from source or the view has
   * another class, so the layout must contain every id below.
   */
  public ClockInFragment_ViewBinding(ClockInFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_wechat_step = Utils.findRequiredViewAsType(source, R.id.tv_wechat_step, "field 'tv_wechat_step'", TextView.class);
    // initToolbar uses toolBar during init, and BaseFragment runs init only after this binding.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    target.rbClock = Utils.findRequiredViewAsType(source, R.id.rb_clock, "field 'rbClock'", RadioButton.class);
    target.rbHongbaosai = Utils.findRequiredViewAsType(source, R.id.rb_hongbaosai, "field 'rbHongbaosai'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ClockInFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views that
    // BaseFragment.onDestroyView is tearing down.
    target.tvTitle = null;
    target.tvRight = null;
    target.tv_wechat_step = null;
    target.toolBar = null;
    target.ivTopBg = null;
    target.tv_guize = null;
    target.rbClock = null;
    target.rbHongbaosai = null;
    target.radiogroup = null;
  }
}
