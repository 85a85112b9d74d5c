/*
 * Binds the seven view fields of an InviteRewardActivity by looking up each id in a root view and
 * casting it to the field's declared type, and sets them all back to null on unbind. The
 * single-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's content view is set. Unbind clears the target first, so a second call throws instead
 * of repeating the work.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class InviteRewardActivity_ViewBinding implements Unbinder {
  private InviteRewardActivity target;

  public InviteRewardActivity_ViewBinding(InviteRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRewardActivity_ViewBinding(InviteRewardActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The view with id tv_more must be a CustomThreePointView; a view of any other type under that
    // id makes this lookup throw.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvInvitedPeople = Utils.findRequiredViewAsType(source, R.id.tv_invited_people, "field 'tvInvitedPeople'", TextView.class);
    target.tvCanJoinGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_can_join_group_num, "field 'tvCanJoinGroupNum'", TextView.class);
    target.btnInviteFriend = Utils.findRequiredViewAsType(source, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
  }

  @Override
  public void unbind() {
    InviteRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvMore = null;
    target.toolBar = null;
    target.tvInvitedPeople = null;
    target.tvCanJoinGroupNum = null;
    target.btnInviteFriend = null;
  }
}
