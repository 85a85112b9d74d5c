/*
 * Binds the four @BindView fields of FaceToFaceInviteActivity to views found under a root view and
 * clears them on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws an exception naming the field when an id is missing or the view
 * has the wrong type. unbind can be called once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;

public class FaceToFaceInviteActivity_ViewBinding implements Unbinder {
    private FaceToFaceInviteActivity target;

    @UiThread
    public FaceToFaceInviteActivity_ViewBinding(FaceToFaceInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceToFaceInviteActivity_ViewBinding(FaceToFaceInviteActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.iv_face_to_face_img = Utils.findRequiredViewAsType(source, R.id.iv_face_to_face_img, "field 'iv_face_to_face_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceToFaceInviteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that any repeated unbind hits the guard above.
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.tvTitle = null;
        target.tvRight = null;
        target.toolBar = null;
        target.iv_face_to_face_img = null;
    }
}
