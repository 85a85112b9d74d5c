/*
 * Draws a progress ring: a pale full circle with a red arc on top whose sweep follows the stored
 * percentage. setPercentage clamps the value and invalidates, and onDraw rebuilds the arc bounds
 * from the current size on every pass.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top to the given percentage (0 to 100); animated through
 * its "percentage" property.
 */
public class CirclePercentView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 6 dp turned into pixels; at density 3 it is 18 px.
        float stroke = 6 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#FFE0E0"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FF4B3F"));
    }

    /**
     * Sets the filled share in percent, clamped to 0..100 (NaN counts as 0), and redraws.
     */
    public void setPercentage(float percentage) {
        this.percentage = Float.isNaN(percentage) ? 0f : Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke, because the stroke is centred on the path and would
        // otherwise be clipped at the edges; with an 18 px stroke on a 200 px view the oval spans
        // 9 to 191.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; 25 percent gives a 90 degree
        // sweep.
        canvas.drawArc(oval, -90, 360 * percentage / 100f, false, arcPaint);
    }
}
