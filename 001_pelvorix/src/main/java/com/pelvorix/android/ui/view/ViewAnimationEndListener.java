/*
 * When the animation ends, moves the host to state 2 with its stateTarget; start and repeat events
 * are ignored.
 */
package com.pelvorix.android.ui.view;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ViewAnimationEndListener implements AnimationListener {

	final ViewAnimationTask outer;

	ViewAnimationEndListener(ViewAnimationTask outer) {
		this.outer = outer;
	}

	public void onAnimationEnd(Animation anim) {
		outer.host.setState(2, outer.host.stateTarget);
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}

}
