/*
 * Connects the title, right text, toolbar, create button and name field of CreateGroupActivity to
 * their views by id, and clears them on unbind. A missing or mistyped view fails at binding time
 * instead of leaving a field null.
 */
package com.ww.bubuzheng.ui.activity.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
        // The decor view is used as the root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.btn_create_group = Utils.findRequiredViewAsType(source, R.id.btn_create_group, "field 'btn_create_group'", Button.class);
        target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    }

    @Override
    public void unbind() {
        CreateGroupActivity target = this.target;
        if (target == null) {
            // unbind works only once; a second call throws because target has already been
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views held by the activity once unbinding is done.
        target.tvTitle = null;
        target.tvRight = null;
        target.toolBar = null;
        target.btn_create_group = null;
        target.et_group_name = null;
    }
}
