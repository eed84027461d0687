package com.pelvorix.android.ui.homepage.blockitem;

import com.pelvorix.android.pop.esclasses.OnDrawerListener;

/**
 * Icon draw callback for a LabelBlockItem; it keeps a reference to its owner, and its onDraw
 * performs no work.
 */
class LabelDrawerListener implements OnDrawerListener {
	final LabelBlockItem owner;

	LabelDrawerListener(LabelBlockItem owner) {
		this.owner = owner;
	}

	@Override
	public void onDraw() {

	}
}
