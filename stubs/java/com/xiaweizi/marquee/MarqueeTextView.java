/* Stand-in for the xiaweizi MarqueeTextView library, which no registry serves: the members the app calls. */
package com.xiaweizi.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line TextView whose text, once {@link #startScroll} is called, scrolls in from the right and
 * out at the left, over and over.
 */
public class MarqueeTextView extends AppCompatTextView {

    /** Scrolling speed in pixels per second. */
    private static final int SPEED = 100;

    private Scroller scroller;
    private boolean scrolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(null);
    }

    /** Starts (or restarts) scrolling the current text. */
    public void startScroll() {
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        int textWidth = (int) getPaint().measureText(getText().toString());
        int distance = textWidth + getWidth();
        scrolling = distance > 0;
        if (!scrolling) {
            return;
        }
        scroller.startScroll(-getWidth(), 0, distance, 0, distance * 1000 / SPEED);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scrolling && scroller != null && scroller.isFinished()) {
            // One pass is over: the next starts from the right again.
            scrolling = false;
            post(this::startScroll);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scrolling = false;
        if (scroller != null) {
            scroller.abortAnimation();
        }
        super.onDetachedFromWindow();
    }
}
