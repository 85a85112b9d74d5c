/*
 * Fills the three view fields of SignInMoneyDialog from a source view and clears them on unbind.
 * Each lookup is required, so a source missing one of the ids throws during construction.
 */
package com.ww.bubuzheng.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class SignInMoneyDialog_ViewBinding implements Unbinder {
  private SignInMoneyDialog target;

  public SignInMoneyDialog_ViewBinding(SignInMoneyDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content must already be
    // set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public SignInMoneyDialog_ViewBinding(SignInMoneyDialog target, View source) {
    this.target = target;

    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
  }

  @Override
  public void unbind() {
    SignInMoneyDialog target = this.target;
    // unbind works only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
    target.tvMoney = null;
    target.btnInvite = null;
  }
}
