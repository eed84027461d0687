/*
 * Handles the end of the roll-in animation that ResultAdapter starts on API 14 and later, for one
 * view holder. When the animation ends, it detaches itself from the animator and drops the holder
 * from the adapter's animatingHolders. It marks animations finished once that list is empty, and
 * posts the adapter's done callback to the next animation frame.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class AnimateRotationListener implements ViewPropertyAnimatorListener {

	final ResultAdapter owner;
	final ViewPropertyAnimatorCompat animator;
	final RecyclerView.ViewHolder holder;

	AnimateRotationListener(ResultAdapter owner, ViewPropertyAnimatorCompat animator, RecyclerView.ViewHolder holder) {
		this.owner = owner;
		this.animator = animator;
		this.holder = holder;
	}

	@Override
	public void onAnimationCancel(View view) {
		// A cancelled roll would leave the view tilted, so setting the X rotation back to 0 lays
		// it flat.
		ViewCompat.setRotationX(view, 0.f);
		owner.animationsFinished = true;
	}

	@Override
	public void onAnimationEnd(View view) {
		animator.setListener(null);
		owner.animatingHolders.remove(holder);
		if (owner.animatingHolders.isEmpty()) {
			owner.animationsFinished = true;
		}
		if (owner.animationDoneCallback != null) {
			ViewCompat.postOnAnimation(view, owner.animationDoneCallback);
		}
	}

	@Override
	public void onAnimationStart(View view) {
	}
}
