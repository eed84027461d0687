/*
 * Requires exactly one selected item, then matches it by storage or view type.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class SingleOpenFilter implements ItemFilter {
    final BrowserMenuContext owner;

    SingleOpenFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // SMB and FTP match only for directories and search results only for files, while a server
        // list matches on its own. Cloud, Bluetooth and gallery have no term here.
        return state.selectedCount == 1
                && (state.isLocal
                        || state.isSmb && state.isDirectory
                        || state.isServerList
                        || state.isFtp && state.isDirectory
                        || state.isPictureLibrary
                        || state.isAppLibrary
                        || state.isMusicLibrary
                        || state.isVideoLibrary
                        || state.isSearchResult && state.isFile);
    }
}
