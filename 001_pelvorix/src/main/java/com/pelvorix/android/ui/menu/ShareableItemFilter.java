/*
 * Matches local, SMB, library, gallery and search views, and FTP, cloud or Bluetooth views outside
 * a server list. Selection count and item kind are not checked.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class ShareableItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    ShareableItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // The server-list exclusion covers only the grouped remote types, so SMB matches even on a
        // server list.
        return state.isLocal
                || state.isSmb
                || (state.isFtp || state.isCloud || state.isBluetooth) && !state.isServerList
                || state.isGallery
                || state.isPictureLibrary
                || state.isAppLibrary
                || state.isMusicLibrary
                || state.isVideoLibrary
                || state.isSearchResult;
    }
}
