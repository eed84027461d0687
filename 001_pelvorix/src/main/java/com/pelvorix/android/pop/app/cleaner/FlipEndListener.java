/*
 * Runs at the end of the flip: the end image, held at alpha 0 during the animation, becomes fully
 * opaque, and then the caller's follow-up action runs.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.pelvorix.android.widget.AnimatorEndAdapter;

final class FlipEndListener extends AnimatorEndAdapter {
    final Runnable endAction;

    final View view;

    FlipEndListener(View param1View, Runnable param1Runnable) {
        this.view = param1View;
        this.endAction = param1Runnable;
    }

    public void onAnimationEnd(ValueAnimatorCompat param1ValueAnimatorCompat) {
        ViewCompat.setAlpha(this.view, 1.0F);
        this.endAction.run();
    }
}
