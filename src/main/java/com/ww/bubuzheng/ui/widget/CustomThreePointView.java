package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ww.bubuzheng.utils.Utils;

public class CustomThreePointView extends View {
    private Context mContext;
    private Paint mPaint;
    public CustomThreePointView(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets mContext and creates mPaint, both of which draw needs.
     */
    public CustomThreePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public CustomThreePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(){
        mPaint=new Paint();
    }
    @Override
    public void draw(Canvas canvas) {
        // The dots are painted after super.draw, so they lie over the background; a fully
        // transparent fill leaves the pixels under the box unchanged.
        super.draw(canvas);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // All coordinates are written in dp and converted by Utils.dp2px with the stored context.
        canvas.drawRect(0,0, Utils.dp2px(mContext,35),Utils.dp2px(mContext,30),mPaint);

        mPaint.setColor(Color.BLACK);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(Utils.dp2px(mContext,7),Utils.dp2px(mContext,16),Utils.dp2px(mContext,2),mPaint);
        canvas.drawCircle(Utils.dp2px(mContext,15),Utils.dp2px(mContext,16),Utils.dp2px(mContext,2),mPaint);
        canvas.drawCircle(Utils.dp2px(mContext,23),Utils.dp2px(mContext,16),Utils.dp2px(mContext,2),mPaint);
    }
}
