/*
 * Connects each view field of FeedbackListActivity to the view with the same id under a root view,
 * and sets those fields back to null on unbind. The views must exist before the activity's init
 * code touches its fields. A missing id or a view of a different class makes the required lookup
 * fail instead of leaving the field null.
 */
package com.ww.bubuzheng.ui.activity.feedbacklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class FeedbackListActivity_ViewBinding implements Unbinder {
    private FeedbackListActivity target;

    public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view works here, as long as it contains every id listed below.
     */
    public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.rvFeedbackList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_list, "field 'rvFeedbackList'", RecyclerView.class);
        target.tvContinueFeedback = Utils.findRequiredViewAsType(source, R.id.tv_continue_feedback, "field 'tvContinueFeedback'", TextView.class);
        target.tvNoFeedback = Utils.findRequiredViewAsType(source, R.id.tv_no_feedback, "field 'tvNoFeedback'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.tvBottomBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_btn1, "field 'tvBottomBtn1'", TextView.class);
        target.tvBottomBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_btn2, "field 'tvBottomBtn2'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first allows the instance field to be cleared before the
        // views are released.
        FeedbackListActivity target = this.target;
        if (target == null) {
            // A second call to unbind fails here, because the first call has already cleared
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields keeps the activity from holding on to views after unbinding.
        target.tvTitle = null;
        target.tvRight = null;
        target.ivShezhi = null;
        target.tvMore = null;
        target.toolBar = null;
        target.rvFeedbackList = null;
        target.tvContinueFeedback = null;
        target.tvNoFeedback = null;
        target.nsv = null;
        target.tvBottomBtn1 = null;
        target.tvBottomBtn2 = null;
    }
}
