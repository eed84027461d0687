package com.pelvorix.android.widget;

import android.support.v4.animation.AnimatorListenerCompat;
import android.support.v4.animation.ValueAnimatorCompat;

/**
 * An animator listener that ignores every event; subclasses override the ones they want.
 */
public class AnimatorEndAdapter implements AnimatorListenerCompat {
    @Override
    public void onAnimationStart(ValueAnimatorCompat animation) {
    }

    @Override
    public void onAnimationEnd(ValueAnimatorCompat animation) {
    }

    @Override
    public void onAnimationCancel(ValueAnimatorCompat animation) {
    }

    @Override
    public void onAnimationRepeat(ValueAnimatorCompat animation) {
    }
}
