/*
 * Seek bar that shows progress but ignores touch, so the user cannot drag it and only code changes
 * its progress.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 自定义滚动条,禁止拖动滚动条改变进度
 */
public class StopDragSeekbar extends AppCompatSeekBar {
    public StopDragSeekbar(Context context) {
        super(context);
    }

    public StopDragSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopDragSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch event unconsumed, so the seek bar's own drag handling
        // never runs and the event goes back to the parent.
        return false;
    }
}
