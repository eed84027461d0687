/*
 * Icon draw callback for a CountBlockItem; it holds its owning item, and its onDraw performs no
 * work.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import com.pelvorix.android.pop.esclasses.OnDrawerListener;

class CountDrawerListener implements OnDrawerListener {
	final CountBlockItem owner;

	CountDrawerListener(CountBlockItem owner) {
		this.owner = owner;
	}

	@Override
	public void onDraw() {

	}
}
