/*
 * Item animator whose add animation slides each new row up from a vertical offset. animateAdd
 * places the view offset pixels down with no horizontal shift, and animateAddImpl animates both
 * translations back to zero over a fixed 500 ms.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvorix.android.ui.recyclerview.BaseItemAnimator;

public class OffsetItemAnimator extends BaseItemAnimator {
	/**
	 * Pixels added to translationY before an add; 0 means rows appear in place.
	 */
	private int offset = 0;

	public void setOffset(int offset) {
		this.offset = offset;
	}

	@Override
	protected void animateAddImpl(RecyclerView.ViewHolder holder) {
		final View view = holder.itemView;
		addAnimations.add(holder);
		final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
		animation.translationX(0).translationY(0).setDuration(getAddDuration())
				.setListener(new AddAnimationListener(this, holder, animation)).start();
	}

	@Override
	public boolean animateAdd(RecyclerView.ViewHolder holder) {
		boolean result = super.animateAdd(holder);
		ViewCompat.setTranslationY(holder.itemView, offset);
		ViewCompat.setTranslationX(holder.itemView, 0);
		return result;
	}

	@Override
	public long getAddDuration() {
		return 500;
	}
}
