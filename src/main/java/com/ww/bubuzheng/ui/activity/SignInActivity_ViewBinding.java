/*
 * Binds the thirteen SignInActivity view fields by resource id from a root view, and nulls them
 * all on unbind so the activity drops its view references. The fields cover the toolbar and
 * titles, the sign-in row pieces and the three reward tiles. The one-argument constructor uses the
 * window's decor view as root, so it needs the activity's content view to be set first.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws with the quoted field name if its id is missing or the
   * view has another type, so a layout mismatch shows up at bind time.
   */
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvSigninIntro = Utils.findRequiredViewAsType(source, R.id.tv_signin_intro, "field 'tvSigninIntro'", TextView.class);
    target.llSigninInfo = Utils.findRequiredViewAsType(source, R.id.ll_signin_info, "field 'llSigninInfo'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.rlFenhongbao = Utils.findRequiredViewAsType(source, R.id.rl_fenhongbao, "field 'rlFenhongbao'", RelativeLayout.class);
    target.rlZhuanfanxian = Utils.findRequiredViewAsType(source, R.id.rl_zhuanfanxian, "field 'rlZhuanfanxian'", RelativeLayout.class);
    target.rlZhongjiang = Utils.findRequiredViewAsType(source, R.id.rl_zhongjiang, "field 'rlZhongjiang'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before nulling the fields means a second unbind hits the
    // IllegalStateException.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.tvSigninIntro = null;
    target.llSigninInfo = null;
    target.tv1 = null;
    target.tvInviteTitle = null;
    target.iv1 = null;
    target.rl1 = null;
    target.iv7 = null;
    target.rlFenhongbao = null;
    target.rlZhuanfanxian = null;
    target.rlZhongjiang = null;
  }
}
