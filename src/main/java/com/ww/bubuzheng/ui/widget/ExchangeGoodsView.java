/*
 * Two-part exchange progress strip with a left and a right panel and three text labels, recoloured
 * by setData to show how far the exchange has gone. Code 0 gives the idle look, 1 highlights the
 * left panel and the first two labels, and 2 highlights both panels and all three labels; any
 * other code changes nothing.
 */
package com.ww.bubuzheng.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.bubuzheng.R;

public class ExchangeGoodsView extends LinearLayout{
    private Context context;
    private RelativeLayout rlLeft;
    private RelativeLayout rlRight;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    public ExchangeGoodsView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates view_exchange_goods and binds the panels and labels; setData
     * relies on them.
     */
    public ExchangeGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.view_exchange_goods,this,true);
        rlLeft=(RelativeLayout)findViewById(R.id.rl_left);
        rlRight=(RelativeLayout)findViewById(R.id.rl_right);
        tv1=(TextView)findViewById(R.id.tv1);
        tv2=(TextView)findViewById(R.id.tv2);
        tv3=(TextView)findViewById(R.id.tv3);

    }

    public ExchangeGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each case sets all five views, so a later call with another code fully replaces the previous
     * look, e.g. 2 then 0 returns everything to idle.
     */
    public void setData(int code){
        switch (code){

            // Idle state: both panels take the seekbar_bg colour and every label gets blue text on
            // the shape_no_exchange background.
            case 0:
                //未兑换
                rlLeft.setBackgroundColor(getResources().getColor(R.color.seekbar_bg));
                rlRight.setBackgroundColor(getResources().getColor(R.color.seekbar_bg));
                tv1.setTextColor(getResources().getColor(R.color.blue_bg));
                tv2.setTextColor(getResources().getColor(R.color.blue_bg));
                tv3.setTextColor(getResources().getColor(R.color.blue_bg));
                tv1.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                tv2.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                tv3.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                break;
            // Partial state: the left panel gets the toolbar_bg drawable and tv1 and tv2 turn
            // white on shape_has_exchange, while the right panel and tv3 keep the idle look.
            case 1:
                rlLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_bg));
                rlRight.setBackgroundColor(getResources().getColor(R.color.seekbar_bg));
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.blue_bg));
                tv1.setBackground(getResources().getDrawable(R.drawable.shape_has_exchange));
                tv2.setBackground(getResources().getDrawable(R.drawable.shape_has_exchange));
                tv3.setBackground(getResources().getDrawable(R.drawable.shape_no_exchange));
                break;
            // Complete state: both panels use toolbar_bg and every label is white on
            // shape_has_exchange.
            case 2:
                //已兑换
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
