/*
 * Swaps two views around a view animation: the shown view is made invisible when the animation
 * starts, and when it ends the other view is made invisible, the shown view visible, and the end
 * action runs.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.view.View;
import android.view.animation.Animation;

import com.pelvorix.android.widget.AnimationListenerAdapter;

final class SwapAnimationListener extends AnimationListenerAdapter {
    final Runnable endAction;

    final View hiddenView;

    final View shownView;

    SwapAnimationListener(View param1View1, View param1View2, Runnable param1Runnable) {
        this.shownView = param1View1;
        this.hiddenView = param1View2;
        this.endAction = param1Runnable;
    }

    public void onAnimationEnd(Animation param1Animation) {
        this.hiddenView.setVisibility(View.INVISIBLE);
        this.shownView.setVisibility(View.VISIBLE);
        this.endAction.run();
    }

    public void onAnimationStart(Animation param1Animation) {
        this.shownView.setVisibility(View.INVISIBLE);
    }
}
