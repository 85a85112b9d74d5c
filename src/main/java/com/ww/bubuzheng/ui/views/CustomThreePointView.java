/*
 * Draws three small black dots in a row at fixed dp positions, on top of whatever the base View
 * draws.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ww.bubuzheng.utils.Utils;

/**
 * 3个小黑点
 */
public class CustomThreePointView extends View {
    private Paint mPaint;
    private Context mContext;


    public CustomThreePointView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the context and creates the paint, and draw needs both.
     */
    public CustomThreePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomThreePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        mPaint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // Covers a 35 x 30 dp area from the top-left corner with a transparent fill before the
        // dots are painted.
        canvas.drawRect(0, 0, Utils.dp2px(mContext, 35), Utils.dp2px(mContext, 30), mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // Each dot has a 2 dp radius and sits on a 16 dp vertical centre. The dots are 8 dp apart,
        // at 7, 15 and 23 dp, whatever the view's measured size.
        canvas.drawCircle(Utils.dp2px(mContext, 7), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 2), mPaint);
        canvas.drawCircle(Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 2), mPaint);
        canvas.drawCircle(Utils.dp2px(mContext, 23), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 2), mPaint);
    }
}
