/*
 * Tracks one view holder's add animation for an OffsetItemAnimator: it reports the start to the
 * owner, and at the end reports completion, drops the holder from the owner's addAnimations and
 * then calls dispatchFinishedWhenDone.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class AddAnimationListener implements ViewPropertyAnimatorListener {
    final RecyclerView.ViewHolder holder;
    final ViewPropertyAnimatorCompat animator;
    final OffsetItemAnimator owner;

    AddAnimationListener(OffsetItemAnimator paramItemedit, RecyclerView.ViewHolder paramViewHolder, ViewPropertyAnimatorCompat paramViewPropertyAnimatorCompat) {
        this.owner = paramItemedit;
        this.holder = paramViewHolder;
        this.animator = paramViewPropertyAnimatorCompat;
    }

    public void onAnimationCancel(View paramView) {
        // A cancelled add clears any leftover X and Y offset so the view is not left shifted.
        ViewCompat.setTranslationX(paramView, 0.0F);
        ViewCompat.setTranslationY(paramView, 0.0F);
    }

    public void onAnimationEnd(View paramView) {
        // The listener is detached first so later animations on the same view do not call back
        // into this holder.
        this.animator.setListener(null);
        this.owner.dispatchAddFinished(this.holder);
        // The holder leaves addAnimations before dispatchFinishedWhenDone runs, so that call no
        // longer sees it in the owner's list.
        this.owner.addAnimations.remove(this.holder);
        this.owner.dispatchFinishedWhenDone();
    }

    public void onAnimationStart(View paramView) {
        this.owner.dispatchAddStarting(this.holder);
    }
}
