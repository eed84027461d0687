/*
 * Marks a FloatingPopup as shown when its fade-in ends, then hands the animation to the show
 * listener if one is set.
 */
package com.pelvorix.android.ui.menu;

import android.view.animation.Animation;

class PopupAnimationListener implements Animation.AnimationListener {
    final FloatingPopup owner;

    PopupAnimationListener(FloatingPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Until now shown stays false, so a menu key pressed during the fade does not dismiss.
        this.owner.shown = true;
        if (this.owner.showListener != null) {
            this.owner.showListener.onScrollAnimation(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
