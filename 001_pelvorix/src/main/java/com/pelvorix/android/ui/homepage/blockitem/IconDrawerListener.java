package com.pelvorix.android.ui.homepage.blockitem;

import com.pelvorix.android.pop.esclasses.OnDrawerListener;

/**
 * Draw callback attached to an IconBlockItem's icon, holding its owning item.
 */
class IconDrawerListener implements OnDrawerListener {
	final IconBlockItem owner;

	IconDrawerListener(IconBlockItem owner) {
		this.owner = owner;
	}

	@Override
	public void onDraw() {

	}
}
