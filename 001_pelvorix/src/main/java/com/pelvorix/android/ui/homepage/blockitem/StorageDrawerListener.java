/*
 * Icon draw callback for a StorageBlockItem. It holds its owner, and its onDraw does nothing.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import com.pelvorix.android.pop.esclasses.OnDrawerListener;

class StorageDrawerListener implements OnDrawerListener {
	final StorageBlockItem owner;

	StorageDrawerListener(StorageBlockItem owner) {
		this.owner = owner;
	}

	@Override
	public void onDraw() {

	}
}
