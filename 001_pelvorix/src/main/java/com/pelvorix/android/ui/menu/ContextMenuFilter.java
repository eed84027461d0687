/*
 * Matches only while casting support is enabled. It then matches video or image selections on
 * cloud, local, or SMB and remote-share locations outside server lists. It also matches any
 * media-library or media-server selection, or one stream URL.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.app.CastSupport;
import com.pelvorix.android.view.filter.ItemFilter;

class ContextMenuFilter implements ItemFilter {
	private final BrowserMenuContext owner;
	
	ContextMenuFilter(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(FileItemState state) {
		boolean res = false;
		if(CastSupport.isEnabled()) {
			if(state.isCloud && (state.hasVideo || state.hasImage)) {
				res = true;
			} else if((state.isLocal || ((state.isSmb || state.isRemoteShare) && !state.isServerList))
					&& (state.hasVideo || state.hasImage)) {
				res = true;
			} else if (state.isMediaLibrary) {
				res = true;
			} else if (state.isMediaServer) {
				res = true;
			} else if(state.isStreamUrl && state.selectedCount == 1) {
				res = true;
			}
		}
		return res;
	}

}
