/*
 * Accepts every storage type, every library except the gallery, search results and history.
 * Bookmarks are the only view that has an extra condition.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class SelectableItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    SelectableItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // A bookmark matches only when exactly one is selected and it is not a bookmark folder.
        // Gallery and recycle-bin states give false unless another listed flag is also set.
        return state.isLocal
                || state.isSmb
                || state.isFtp
                || state.isCloud
                || state.isBluetooth
                || state.isPictureLibrary
                || state.isAppLibrary
                || state.isMusicLibrary
                || state.isVideoLibrary
                || state.isSearchResult
                || state.isBookmark && !state.isBookmarkFolder && state.selectedCount == 1
                || state.isHistory;
    }
}
