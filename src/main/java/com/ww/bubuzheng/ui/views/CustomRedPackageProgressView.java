/*
 * Shows a ring progress indicator with a percentage label. setCirclePercentData animates the ring
 * to a computed share and writes the label.
 */
package com.ww.bubuzheng.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;

/**
 * 自定义红包进度条
 */
public class CustomRedPackageProgressView extends RelativeLayout {

    private Context mContext;
    private CirclePercentView circle_view;
    private TextView tv_progress;

    public CustomRedPackageProgressView(Context context) {
        super(context);
    }

    public CustomRedPackageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_custom_red_package_progress, this, true);
        circle_view = findViewById(R.id.circle_view);
        tv_progress = findViewById(R.id.tv_progress);
    }

    /**
     * 设置圆环数据
     *
     * @param max_progress
     * @param cur_progress
     */
    public void setCirclePercentData(int max_progress, float cur_progress) {
        // Uses float division, so max 200 and cur 50 give 25. A max of 0 yields Infinity, or NaN
        // when cur is also 0, rather than throwing an exception.
        float target_value = 100 * cur_progress / max_progress;
        // Animates from 0 over one second through the percentage property, which ObjectAnimator
        // sets by calling a setPercentage setter.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circle_view, "percentage", 0.0f, target_value);
        animator.setDuration(1000);
        animator.start();
        // The label truncates cur_progress, so 37.8 shows as 37%.
        tv_progress.setText((int) cur_progress + "%");

    }
}
