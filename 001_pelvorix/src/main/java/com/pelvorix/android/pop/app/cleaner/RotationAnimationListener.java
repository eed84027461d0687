/*
 * Handles the end of the roll-in view Animation that ResultAdapter uses before API 14. When it
 * ends, it marks the adapter's animations finished at once, drops the holder from animatingHolders
 * and posts the done callback to the next animation frame.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

class RotationAnimationListener implements Animation.AnimationListener {

	final ResultAdapter owner;
	final RecyclerView.ViewHolder holder;
	final View view;

	RotationAnimationListener(ResultAdapter owner, RecyclerView.ViewHolder holder, View view) {
		this.owner = owner;
		this.holder = holder;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.animationsFinished = true;
		owner.animatingHolders.remove(holder);
		if (owner.animationDoneCallback != null) {
			ViewCompat.postOnAnimation(view, owner.animationDoneCallback);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
