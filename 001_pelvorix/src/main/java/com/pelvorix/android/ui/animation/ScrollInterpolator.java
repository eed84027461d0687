/*
 * Elastic ease-out curve that overshoots 1 and swings back with shrinking waves. The endpoints 0
 * and 1 are returned exactly.
 */
package com.pelvorix.android.ui.animation;

import android.view.animation.Interpolator;

public class ScrollInterpolator implements Interpolator {

	public ScrollInterpolator() {
	}

	@Override
	public float getInterpolation(float t) {
		// Elastic ease-out curve
		return (t == 0) ? 0 : ((t == (float) 1) ? (float) 1
				: (float) (Math.pow(2, -10 * t) * Math.sin(2 * Math.PI / 0.3f * (t - 0.3f / 4)) + 1));
	}
}
