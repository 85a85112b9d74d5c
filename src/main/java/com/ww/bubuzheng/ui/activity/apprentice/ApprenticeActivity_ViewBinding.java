/*
 * Connects an ApprenticeActivity to the views of its layout and later releases them. The
 * constructor looks up 23 views by id in a source view and stores each one in the matching field
 * of the activity. unbind sets those same fields back to null and drops the activity reference.
 * The binding must be created after the activity's content view is set, because every lookup is
 * required, and unbind may be called only once.
 */
package com.ww.bubuzheng.ui.activity.apprentice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class ApprenticeActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null here means the binding is already released,
   * which is how unbind detects a second call.
   */
  private ApprenticeActivity target;

  /**
   * Searches the whole window through its decor view, so any view in the activity's layout,
   * including the toolbar, can be found by id.
   */
  public ApprenticeActivity_ViewBinding(ApprenticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view as the search scope; the activity is stored first so that unbind can
   * clear it later.
   */
  public ApprenticeActivity_ViewBinding(ApprenticeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of an incompatible class fails at once with
    // an exception whose message names the field given here, so the layout ids and the field types
    // must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_master_name = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tv_master_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_my_master = Utils.findRequiredViewAsType(source, R.id.tv_my_master, "field 'tv_my_master'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_confirm_invite = Utils.findRequiredViewAsType(source, R.id.tv_confirm_invite, "field 'tv_confirm_invite'", TextView.class);
    target.tv_my_reward = Utils.findRequiredViewAsType(source, R.id.tv_my_reward, "field 'tv_my_reward'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_to_yue = Utils.findRequiredViewAsType(source, R.id.tv_to_yue, "field 'tv_to_yue'", TextView.class);
    target.iv_master_img = Utils.findRequiredViewAsType(source, R.id.iv_master_img, "field 'iv_master_img'", ImageView.class);
    target.et_master_id = Utils.findRequiredViewAsType(source, R.id.et_master_id, "field 'et_master_id'", EditText.class);
    target.rv_myapprentice = Utils.findRequiredViewAsType(source, R.id.rv_myapprentice, "field 'rv_myapprentice'", RecyclerView.class);
    target.btn_invite_friend = Utils.findRequiredViewAsType(source, R.id.btn_invite_friend, "field 'btn_invite_friend'", Button.class);
    target.ivFliper = Utils.findRequiredViewAsType(source, R.id.iv_fliper, "field 'ivFliper'", ImageView.class);
    target.tvFliper = Utils.findRequiredViewAsType(source, R.id.tv_fliper, "field 'tvFliper'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.llFliper = Utils.findRequiredViewAsType(source, R.id.ll_fliper, "field 'llFliper'", LinearLayout.class);
    target.ll_erweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'll_erweima'", LinearLayout.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local before clearing it, so the view fields can still be nulled
    // after this.target is set to null.
    ApprenticeActivity target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be garbage-collected with the layout even while the
    // activity object is still referenced; this list covers the same 23 fields the constructor
    // filled.
    target.tvTitle = null;
    target.tv_master_name = null;
    target.tv_status = null;
    target.tvRight = null;
    target.tv_my_master = null;
    target.tvMore = null;
    target.toolBar = null;
    target.ll_rule = null;
    target.tv_user_id = null;
    target.tv_confirm_invite = null;
    target.tv_my_reward = null;
    target.tv_copy = null;
    target.tv_to_yue = null;
    target.iv_master_img = null;
    target.et_master_id = null;
    target.rv_myapprentice = null;
    target.btn_invite_friend = null;
    target.ivFliper = null;
    target.tvFliper = null;
    target.tv_hint = null;
    target.llFliper = null;
    target.ll_erweima = null;
    target.ivErweima = null;
  }
}
