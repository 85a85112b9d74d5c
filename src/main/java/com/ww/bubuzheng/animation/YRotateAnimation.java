/*
 * Spins a view one full turn around its vertical axis over three seconds, slowing toward the end,
 * by projecting a 3D camera rotation onto the view.
 */
package com.ww.bubuzheng.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class YRotateAnimation extends Animation {
    Camera camera = new Camera();
    int  centerX,centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is the horizontal centre of the view, measured from its width.
        centerX = centerY = width/2;
        //设置3s旋转完成
        setDuration(3000);
        //设置匀变速
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and restore bracket each frame so rotations do not build up in the shared camera.
        camera.save();
        // The angle runs from 0 to 360 degrees as interpolatedTime goes from 0 to 1; at 0.5 the
        // view is turned 180 degrees.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        //调整点
        matrix.preTranslate(-centerX,-centerY);
        matrix.postTranslate(centerX,centerY);
        camera.restore();

    }
}
