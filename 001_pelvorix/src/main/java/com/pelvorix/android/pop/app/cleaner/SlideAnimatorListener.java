/*
 * End and cancel callbacks for the property-animator slide-in used on SDK 14 and later. On end,
 * the holder leaves the animating set, and once the set is empty no further rows slide in.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class SlideAnimatorListener implements ViewPropertyAnimatorListener {
    final SlideInAnimator owner;
    final ViewPropertyAnimatorCompat animator;

    SlideAnimatorListener(SlideInAnimator owner, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        // Detached so that later animations on this view do not call back into this listener.
        animator.setListener(null);

        owner.adapter.animatingHolders.remove(owner.holder);

        if (owner.adapter.animatingHolders.isEmpty()) {
            owner.adapter.animationsDone = true;
        }
    }

    @Override
    public void onAnimationCancel(View view) {
        // Puts a cancelled view back at its resting X so it is not left off screen.
        ViewCompat.setTranslationX(view, 0);
    }
}
