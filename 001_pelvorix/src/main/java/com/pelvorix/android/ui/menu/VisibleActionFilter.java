/*
 * Matches local, cloud, SMB, remote-share, FTP, recent, search, library, favorite, recycle-bin and
 * clipboard states. A remote device matches only below its root and when it is not read-only. Any
 * other state gives false.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class VisibleActionFilter implements ItemFilter {
	private final BrowserMenuContext owner;
	
	VisibleActionFilter(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(FileItemState state) {
		if(state.isLocal || state.isCloud || state.isSmb || state.isRemoteShare || state.isFtp ||
			state.isRecent || state.isSearchResult || state.isMediaLibrary || state.isDocumentLibrary || state.isAppLibrary || 
			state.isFavorite || state.isRecycleBin || ((state.isRemoteDevice && (!state.isDeviceRoot && !state.isReadOnly))) || state.isClipboard) {
			return true;
		}
		return false;
	}

}
