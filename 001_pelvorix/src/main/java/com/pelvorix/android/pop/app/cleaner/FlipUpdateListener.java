/*
 * Applies each frame of the completion flip from the animated fraction f: both views shrink
 * together, the flip view fades from 1 to 0 and turns from 90 to 0 degrees, and the progress view
 * turns from 180 to 0 degrees.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.animation.AnimatorUpdateListenerCompat;
import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.pelvorix.android.ui.view.ScanProgressView;

final class FlipUpdateListener implements AnimatorUpdateListenerCompat {
    final View flipView;

    final ScanProgressView progressView;

    FlipUpdateListener(View paramView, ScanProgressView paramScanProgressView) {
        this.flipView = paramView;
        this.progressView = paramScanProgressView;
    }

    public void onAnimationUpdate(ValueAnimatorCompat paramValueAnimatorCompat) {
        float f3 = paramValueAnimatorCompat.getAnimatedFraction();
        // Scale goes from 1.0 down to 0.7 over the animation
        float f2 = 0.7F + 0.3F * (1.0F - f3);
        float f1 = f2;
        ViewCompat.setScaleX(this.flipView, f1);
        f1 = f2;
        ViewCompat.setScaleY(this.flipView, f1);
        f1 = f2;
        ViewCompat.setScaleX(this.progressView, f1);
        f1 = f2;
        ViewCompat.setScaleY(this.progressView, f1);
        // At f = 0.5 this gives scale 0.85, alpha 0.5, and rotations of 45 degrees for the flip
        // view and 90 for the progress view.
        ViewCompat.setAlpha(this.flipView, 1.0F - f3);
        ViewCompat.setRotationY(this.flipView, 90.0F * (1.0F - f3));
        ViewCompat.setRotationY(this.progressView, (1.0F - f3) * 180.0F);
    }
}
