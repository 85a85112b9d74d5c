/*
 * Spins a view one full turn about the Y axis over 3000 ms with a decelerating interpolator;
 * initialize sets the pivot and timing, and applyTransformation builds the matrix for each frame.
 */
package com.ww.bubuzheng.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class YRotateAnimation extends Animation{
    Camera camera=new Camera();
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        //以宽度的一半作为旋转中心
        centerX = width/2;
        centerY=width/2;
        //设置动画的执行周期
        setDuration(3000);
        //设置插值器
        setInterpolator(new DecelerateInterpolator());
    }

    int centerX;
    int centerY;
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        //  每一帧都会调用，在这里实现绕Y轴的旋转。
        Matrix m = t.getMatrix();
        // Saving and restoring makes every frame start from an unrotated camera, so at
        // interpolatedTime 0.5 the view sits at 180 degrees instead of adding to the turns of
        // earlier frames.
        camera.save();
        //调整Y轴的角度，360,代替时间
        camera.rotateY(360*interpolatedTime);
        camera.getMatrix(m);
        //使用动画之前，先将坐标移动到中心位置
        m.preTranslate(-centerX, -centerY);
        //动画之后，将它的坐标再移回原处
        m.postTranslate(centerX, centerY);
        camera.restore();
    }
}
