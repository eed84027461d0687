/*
 * Runs when an IconBlockItem tile is long-pressed. It first asks the pressed view, if it is a
 * ViewGroup, to stop its parents intercepting touches. It then passes the event to the item's
 * listener, or returns false when there is none.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;

class IconLongClickListener implements OnLongClickListener {
	final IconBlockItem owner;

	IconLongClickListener(IconBlockItem owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View view) {
		// A view that is not a ViewGroup throws ClassCastException; this is swallowed, so
		// delegation still happens.
		try {
			ViewGroup vp = (ViewGroup) view;
			vp.requestDisallowInterceptTouchEvent(true);
		} catch (Exception ignore) {
		}
		if (this.owner.longClickListener != null) {
			return this.owner.longClickListener.onLongClick(view);
		}
		return false;
	}

}
