/*
 * Matches exactly one item: a file in local, SMB, non-server-list remote storage or search
 * results, or any single entry in the picture, gallery, app, music or video views.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class PermissionItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    PermissionItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // Every term requires selectedCount == 1, so any selection of two or more items gives
        // false.
        return (state.isLocal || state.isSmb || (state.isFtp || state.isCloud || state.isBluetooth) && !state.isServerList)
                        && state.selectedCount == 1
                        && state.isFile
                || (state.isPictureLibrary || state.isGallery) && state.selectedCount == 1
                || (state.isAppLibrary || state.isMusicLibrary || state.isVideoLibrary) && state.selectedCount == 1
                || state.isSearchResult && state.selectedCount == 1 && state.isFile;
    }
}
