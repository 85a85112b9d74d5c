/*
 * Wires the views of ExercisePosterActivity to its @BindView fields by looking up each id under a
 * root view, and releases them again on unbind. The one-argument constructor uses the window's
 * decor view as root, so it only works once the activity's content view has been set. Each lookup
 * goes through findRequiredViewAsType, which throws an exception naming the field (the quoted
 * string) when the id is missing or the view has the wrong type. The binding holds the target
 * until unbind, which can run once.
 */
package com.ww.bubuzheng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.bubuzheng.R;
import com.ww.bubuzheng.ui.widget.CustomThreePointView;

public class ExercisePosterActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as cleared.
     */
    private ExercisePosterActivity target;

    @UiThread
    public ExercisePosterActivity_ViewBinding(ExercisePosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExercisePosterActivity_ViewBinding(ExercisePosterActivity target, View source) {
        this.target = target;

        // All sixteen fields are assigned in the order they are declared in the activity; a new
        // @BindView field there needs a matching line here and in unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", CustomThreePointView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
        target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
        target.iv_poster_bg = Utils.findRequiredViewAsType(source, R.id.iv_poster_bg, "field 'iv_poster_bg'", ImageView.class);
        target.ivDownloadImg = Utils.findRequiredViewAsType(source, R.id.iv_download_img, "field 'ivDownloadImg'", ImageView.class);
        target.tvYesterdayPoster = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_poster, "field 'tvYesterdayPoster'", TextView.class);
        target.tvChangeStyle = Utils.findRequiredViewAsType(source, R.id.tv_change_style, "field 'tvChangeStyle'", TextView.class);
        target.btnSavePoster = Utils.findRequiredViewAsType(source, R.id.btn_save_poster, "field 'btnSavePoster'", Button.class);
        target.ll_top_card = Utils.findRequiredViewAsType(source, R.id.ll_top_card, "field 'll_top_card'", LinearLayout.class);
        target.btn_acquire_wxchat_step = Utils.findRequiredViewAsType(source, R.id.btn_acquire_wxchat_step, "field 'btn_acquire_wxchat_step'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExercisePosterActivity target = this.target;
        // A second unbind call fails here instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that any later call hits the guard above.
        this.target = null;

        // Nulling each view field drops the activity's references to its views.
        target.tvTitle = null;
        target.tvRight = null;
        target.tvMore = null;
        target.toolBar = null;
        target.ivUserImg = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvStep = null;
        target.tvCalorie = null;
        target.iv_poster_bg = null;
        target.ivDownloadImg = null;
        target.tvYesterdayPoster = null;
        target.tvChangeStyle = null;
        target.btnSavePoster = null;
        target.ll_top_card = null;
        target.btn_acquire_wxchat_step = null;
    }
}
