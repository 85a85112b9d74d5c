/*
 * Shows an exchange progress strip made of two background halves and three labels. setData
 * restyles them for one of three stages.
 */
package com.ww.bubuzheng.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;

public class ExchangeGoodsView extends LinearLayout {

    private Context context;
    private RelativeLayout rlLeft, rlRight;
    private TextView tv1, tv2, tv3;

    public ExchangeGoodsView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates view_exchange_goods and looks up the five child views that
     * setData changes, so the view is meant to be built from XML.
     */
    public ExchangeGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_exchange_goods, this, true);
        rlLeft = findViewById(R.id.rl_left);
        rlRight = findViewById(R.id.rl_right);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
    }

    public ExchangeGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置兑换状态（0、1、2）
     */
    public void setData(int status) {
        // Each stage fills one more step. Stage 0 leaves everything in the unexchanged style.
        // Stage 1 highlights the left half with tv1 and tv2. Stage 2 highlights both halves and
        // all three labels. Any other value returns without changes, so the previous styling
        // stays.
        switch (status) {
            case 0:
                // The unexchanged style is a seekbar_bg colour behind the halves, with blue_bg
                // text on shape_no_exchange.
                rlLeft.setBackgroundColor(getResources().getColor(R.color.seekbar_bg));
                rlRight.setBackgroundColor(getResources().getColor(R.color.seekbar_bg));
                tv1.setTextColor(getResources().getColor(R.color.blue_bg));
                tv2.setTextColor(getResources().getColor(R.color.blue_bg));
                tv3.setTextColor(getResources().getColor(R.color.blue_bg));
                tv1.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                tv2.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                tv3.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                break;
            case 1:
                // Highlighted parts get the toolbar_bg drawable, or shape_has_exchange with white
                // text. The right half and tv3 are set back to the unexchanged style.
                rlLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
                rlRight.setBackgroundColor(getResources().getColor(R.color.seekbar_bg));
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.blue_bg));
                tv1.setBackground(getResources().getDrawable(R.drawable.shape_has_exchange));
                tv2.setBackground(getResources().getDrawable(R.drawable.shape_has_exchange));
                tv3.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                break;
            case 2:
                // Every part switches over. A later setData(1) sets the right half and tv3 back to
                // the unexchanged look, because each stage sets all five views explicitly.
                rlLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
                rlRight.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.white));
                tv1.setBackground(getResources().getDrawable(R.drawable.shape_has_exchange));
                tv2.setBackground(getResources().getDrawable(R.drawable.shape_has_exchange));
                tv3.setBackground(getResources().getDrawable(R.drawable.shape_has_exchange));
                break;

        }
    }
}
