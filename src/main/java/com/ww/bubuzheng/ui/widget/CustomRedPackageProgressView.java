/*
 * Compound view that inflates a circular percentage gauge with a text label and animates the gauge
 * to the ratio of a step count to a total.
 */
package com.ww.bubuzheng.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;

public class CustomRedPackageProgressView extends RelativeLayout {
    private Context mContext;
    private CirclePercentView circle_view;
    private TextView tv_progress;

    public CustomRedPackageProgressView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds circle_view and tv_progress, which
     * setCirclePercentData relies on.
     */
    public CustomRedPackageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.view_custom_red_package_progress,this,true);
        circle_view=(CirclePercentView)findViewById(R.id.circle_view);
        tv_progress=(TextView)findViewById(R.id.tv_progress);


    }

    /**
     *
     * @param total : 总值
     * @param stepCount : 当前值
     */
    public void setCirclePercentData(int total,float stepCount){
        // Animates the gauge's "percentage" property from 0 to stepCount/total as a percent over
        // one second, e.g. 3000 of 6000 ends at 50; total must be non-zero for a finite target.
        ObjectAnimator objectAnimator= ObjectAnimator.ofFloat(circle_view,"percentage",0f,100f*stepCount/total);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        // The label shows stepCount itself cut to an int plus a percent sign, e.g. 42.9 shows 42%.
        tv_progress.setText((int)stepCount+"%");
    }


}
