/*
 * Connects the progress activity's view fields to their layout views by id, and clears them again
 * when unbinding. Each lookup uses findRequiredViewAsType, which also checks the view's type; its
 * description string names the field in error messages. unbind clears the target reference first
 * and then sets every view field to null.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class RedPackageProgressActivity_ViewBinding implements Unbinder {
    private RedPackageProgressActivity target;

    /**
     * Uses the window's decor view as the root that the views are looked up in.
     */
    public RedPackageProgressActivity_ViewBinding(RedPackageProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPackageProgressActivity_ViewBinding(RedPackageProgressActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tv_contribution_degree = Utils.findRequiredViewAsType(source, R.id.tv_contribution_degree, "field 'tv_contribution_degree'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.rv_contribution_task = Utils.findRequiredViewAsType(source, R.id.rv_contribution_task, "field 'rv_contribution_task'", RecyclerView.class);
        target.pb_contribution_rate = Utils.findRequiredViewAsType(source, R.id.pb_contribution_rate, "field 'pb_contribution_rate'", ProgressBar.class);
        target.tv_contribution_hint = Utils.findRequiredViewAsType(source, R.id.tv_contribution_hint, "field 'tv_contribution_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPackageProgressActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, any late callback must check them first, as the activity's
        // progress animator does.
        target.tvTitle = null;
        target.tvRight = null;
        target.tv_contribution_degree = null;
        target.tvMore = null;
        target.toolBar = null;
        target.rv_contribution_task = null;
        target.pb_contribution_rate = null;
        target.tv_contribution_hint = null;
    }
}
