/*
 * Back ease-in curve that dips just below 0 early on, then reaches exactly 1 at t = 1, since
 * 2.70158 - 1.70158 = 1.
 */
package com.pelvorix.android.ui.animation;

import android.view.animation.Interpolator;

public class SmoothInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float t) {
		return t * t * (2.70158f * t - 1.70158f);
	}

}
