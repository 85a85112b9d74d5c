/*
 * Connects FeedbackActivity's view fields to views found in a view tree, and clears them again on
 * teardown. The constructor looks up each id under the given root and assigns the result to the
 * matching field. unbind nulls those fields and forgets the target, so the activity keeps no view
 * references once it is torn down. Construction must come before unbind, and unbind can run only
 * once.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

/**
 * Binds the views of FeedbackActivity to its fields by id; a missing view or wrong type throws.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set when this runs.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // This field is kept as a plain View, so a view of any type with this id is accepted.
    target.viewFeedbackNew = Utils.findRequiredView(source, R.id.view_feedback_new, "field 'viewFeedbackNew'");
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.etFeedbackContact = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'etFeedbackContact'", EditText.class);
    target.ivFeedbackImg = Utils.findRequiredViewAsType(source, R.id.iv_feedback_img, "field 'ivFeedbackImg'", ImageView.class);
    target.btnFeedbackCommit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind a second time fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.toolBar = null;
    target.viewFeedbackNew = null;
    target.etFeedbackContent = null;
    target.etFeedbackContact = null;
    target.ivFeedbackImg = null;
    target.btnFeedbackCommit = null;
  }
}
