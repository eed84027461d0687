/*
 * onViewAttachedToWindow schedules this for each row while the first slide-in pass is running, and
 * it moves the row in from the right over 200 ms. Below SDK 14 it uses a view Animation that
 * starts one parent width to the right; otherwise it animates translationX back to 0 from the
 * offset set at attach time. Each branch installs a listener that updates the adapter's animating
 * set when the slide ends.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.pelvorix.android.pop.AndroidVersion;

class SlideInAnimator implements Runnable {
    final JunkCleanAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final View view;

    SlideInAnimator(JunkCleanAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        if (AndroidVersion.getSdkInt() < 14) {
            TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0F,
                    Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, 0.0F);
            ta.setDuration(200);
            ta.setAnimationListener(new SlideAnimationListener(this));
            this.holder.itemView.startAnimation(ta);
        } else {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.translationX(0).setDuration(200)
                    .setListener(new SlideAnimatorListener(this, animator))
                    .start();
        }
    }
}
