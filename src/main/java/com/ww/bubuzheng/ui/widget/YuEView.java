/*
 * Text view that counts a coin, money or step figure up from a start value to an end value with a
 * one-second ValueAnimator, formatting each frame. The double overload handles coin and money
 * types with floor-rounded decimals through format, and the int overload handles step counts. When
 * the end is not above the start, the end value is written at once without animation.
 */
package com.ww.bubuzheng.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class YuEView extends AppCompatTextView {
    /**
     * Used for every animation started here, in milliseconds.
     */
    private long duration = 1000; // 自定义过渡时间，默认1秒
    /**
     * One DecimalFormat shared by all calls to format, created on first use.
     */
    private DecimalFormat dfs = null;

    public YuEView(Context context) {
        super(context);
    }

    public YuEView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuEView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 数值递增动画，结果向下取整
     *
     * @param type      type=1、5 显示动力币（两位小数），type=3 显示金额（两位小数），type=4 显示金额（三位小数）
     * @param beginYuer 起始值
     * @param endYuer   结束值
     */
    public void startAdd(final int type, double beginYuer, final double endYuer) {
        // Types other than 1, 3, 4 and 5 leave the text unchanged. Each call starts its own
        // animator and keeps no reference to it, so a later call does not stop an earlier
        // animation that is still running.
        if (type == 1) {
            if (endYuer > beginYuer) {
                // The float animator narrows both doubles to float, so each frame carries float
                // precision before the formatter floors it.
                ValueAnimator animator = ValueAnimator.ofFloat((float) beginYuer, (float) endYuer);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated Float is turned into a string and parsed back to double
                        // before formatting; ",##0.00" with floor rounding turns 1234.567 into
                        // "1,234.56".
                        setText("动力币: " + format(",##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    }
                });
                animator.start();
            } else {
                // Without animation the double is concatenated directly rather than through
                // format, so 12.5 shows as "12.5", not "12.50".
                setText("动力币: " + endYuer);
            }
        } else if (type == 3) {
            if (endYuer > beginYuer) {
                ValueAnimator animator = ValueAnimator.ofFloat((float) beginYuer, (float) endYuer);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setText("￥" + format(",##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    }
                });
                animator.start();
            } else {
                setText("￥" + endYuer);
            }
        } else if (type == 4) {
            if (endYuer > beginYuer) {
                ValueAnimator animator = ValueAnimator.ofFloat((float) beginYuer, (float) endYuer);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Three decimals, floored: 0.1239 shows as "0.123".
                        setText("￥" + format(",##0.000").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    }
                });
                animator.start();
            } else {
                setText("￥" + endYuer);
            }
        } else if (type == 5) {
            if (endYuer > beginYuer) {
                ValueAnimator animator = ValueAnimator.ofFloat((float) beginYuer, (float) endYuer);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Same as type 1 except there is no space after the colon.
                        setText("动力币:" + format(",##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())));
                    }
                });
                animator.start();
            } else {
                setText("动力币:" + endYuer);
            }
        }
    }

    /**
     * 步数递增动画
     *
     * @param type      仅处理 type=2
     * @param beginYuer 起始步数
     * @param endYuer   结束步数
     */
    public void startAdd(int type, int beginYuer, final int endYuer) {
        if (type == 2) {
            if (endYuer > beginYuer) {
                // The integer animator yields whole steps, so 100 to 500 shows "100步" counting up
                // to "500步".
                ValueAnimator animator = ValueAnimator.ofInt(beginYuer, endYuer);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setText(animation.getAnimatedValue().toString() + "步");
                    }
                });
                animator.start();
            } else {
                setText(endYuer + "步");
            }
        }
    }

    // 按给定格式输出，向下取整，不四舍五入
    public DecimalFormat format(String pattern) {
        if (dfs == null) {
            dfs = new DecimalFormat();
        }
        // Rounding mode and pattern are reapplied on every call, so the returned object reflects
        // only the latest pattern and is used right away by each caller.
        dfs.setRoundingMode(RoundingMode.FLOOR);
        dfs.applyPattern(pattern);
        return dfs;
    }
}
