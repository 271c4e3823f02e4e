/*
 * Flips a view about its vertical centre line, turning it from 0 to 180 degrees around the Y axis
 * in a Camera 3D rotation that lasts 500 ms at constant speed.
 */
package cn.callerio.news.ui.taskcenter.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {


    //定义一个Camera来做动画处理
    Camera camera = new Camera();
    int centerX;
    int centerY;


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // Duration and interpolator are set here, so any values a caller set before the animation
        // starts are overwritten.
        super.initialize(width, height, parentWidth, parentHeight);
        //初始化centerX和centerY
        centerX = width / 2;
        centerY = height / 2;
        //设置动画时长
        this.setDuration(500);


        this.setInterpolator(new LinearInterpolator());
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        camera.save();
        // At interpolatedTime 0.5 the angle is -90, which leaves the view edge-on.
        camera.rotateY(-180 * interpolatedTime);
        camera.getMatrix(matrix);
        // Moves the pivot to the centre: a 200-px-wide view is shifted by -100, rotated, then
        // shifted back by 100.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

}
