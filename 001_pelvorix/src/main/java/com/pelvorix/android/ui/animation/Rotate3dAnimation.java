/*
 * Animates a view with a 3D turn about its X or Y axis, using a Camera. The angle moves from
 * fromDegrees to toDegrees while the camera also moves along z by up to depth. The Camera is only
 * created in initialize(), which the framework calls before applyTransformation(). The projected
 * matrix is then shifted so the turn happens about (centerX, centerY) instead of the view's
 * origin.
 */
package com.pelvorix.android.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private final boolean rotateAroundX;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees,
                             float centerX, float centerY, float depth,
                             boolean reverse, boolean rotateAroundX) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
        this.rotateAroundX = rotateAroundX;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // This is a linear interpolation of the angle. From 0 to 90 at an interpolatedTime of 0.5
        // gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees)
                * interpolatedTime;

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();
        camera.save();
        // With reverse set, the z offset grows from 0 to depth over the animation. Otherwise it
        // starts at depth and shrinks to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        if (rotateAroundX) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        // restore() undoes the translate and rotate on the camera, so each frame starts from a
        // fresh camera state.
        camera.restore();

        // Moving the pivot to the origin before the camera transform, then back after, centres the
        // rotation on (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
