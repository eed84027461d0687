/*
 * Ends the property-animation header slide: on end it detaches itself from the animator, so later
 * animations on that view do not run the action again, then runs the end action. Start and cancel
 * do nothing, so a cancelled slide never runs the action.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

final class SlideEndListener implements ViewPropertyAnimatorListener {
    final ViewPropertyAnimatorCompat animator;

    final Runnable endAction;

    SlideEndListener(ViewPropertyAnimatorCompat param1ViewPropertyAnimatorCompat, Runnable param1Runnable) {
        this.animator = param1ViewPropertyAnimatorCompat;
        this.endAction = param1Runnable;
    }

    public void onAnimationCancel(View param1View) {
    }

    public void onAnimationEnd(View param1View) {
        this.animator.setListener(null);
        this.endAction.run();
    }

    public void onAnimationStart(View param1View) {
    }
}
