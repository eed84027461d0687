/*
 * Matches exactly when the state's canAdbLaunch flag is set. No other field is checked.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class ItemFlagFilter implements ItemFilter {
	private final BrowserMenuContext owner;
	
	ItemFlagFilter(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(FileItemState state) {
		return state.canAdbLaunch;
	}
}
