/*
 * Binds three MainActivity views (the content frame, the tab host and a guidance image) by id at
 * construction, and nulls them again on unbind.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.MyFragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view of another class, makes the lookup throw with the quoted field name
     * in its message.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.fragmentTabhost = Utils.findRequiredViewAsType(source, R.id.fragment_tabhost, "field 'fragmentTabhost'", MyFragmentTabHost.class);
        target.iv_guidance = Utils.findRequiredViewAsType(source, R.id.iv_guidance, "field 'iv_guidance'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are, so a second unbind throws instead of running again.
        this.target = null;

        target.flContent = null;
        target.fragmentTabhost = null;
        target.iv_guidance = null;
    }
}
