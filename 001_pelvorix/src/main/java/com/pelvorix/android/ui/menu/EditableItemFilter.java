/*
 * Matches only while device status reports available. It then matches local items, SMB,
 * remote-share or FTP items outside server lists, search results, recent items, and media,
 * document or app libraries. Any other state gives false.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.utils.DeviceStatus;
import com.pelvorix.android.view.filter.ItemFilter;

class EditableItemFilter implements ItemFilter {
	private final BrowserMenuContext owner;
	
	EditableItemFilter(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(FileItemState state) {
		boolean res = false;
		if(DeviceStatus.isAvailable()) {
			if(state.isLocal) {
				res = true;
			} else if((state.isSmb || state.isRemoteShare || state.isFtp) && !state.isServerList) {
				res = true;
			} else if(state.isSearchResult || state.isRecent) {
				res = true;
			} else if(state.isMediaLibrary || state.isDocumentLibrary || state.isAppLibrary) {
				res = true;
			}
		}
		return res;
	}
}
