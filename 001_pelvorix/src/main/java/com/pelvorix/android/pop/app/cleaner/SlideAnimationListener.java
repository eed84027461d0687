/*
 * End callback for the TranslateAnimation slide used below SDK 14: it removes the holder from the
 * adapter's animating set and marks animations done once the set is empty.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
    final SlideInAnimator owner;

    SlideAnimationListener(SlideInAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.adapter.animatingHolders.remove(owner.holder);

        if (owner.adapter.animatingHolders.isEmpty()) {
            owner.adapter.animationsDone = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
