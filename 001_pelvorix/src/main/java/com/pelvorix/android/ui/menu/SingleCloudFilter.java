/*
 * Matches when exactly one local directory is selected, without looking at its sync state or
 * whether it is an app folder.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class SingleCloudFilter implements ItemFilter {
	private final BrowserMenuContext owner;
	
	SingleCloudFilter(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(FileItemState state) {
		if(state.isLocal && state.selectedCount == 1 && state.isDirectory) {
			return true;
		}
		return false;
	}
}
