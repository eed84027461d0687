/*
 * Menu filter that matches local folders, every library view, the gallery and the recycle bin
 * whatever is selected, and remote storage only when exactly one file is selected.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class CompressableItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    CompressableItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // && binds tighter than ||, so each remote term needs selectedCount == 1 and isFile. Only
        // FTP and cloud also need !isServerList. Example: two selected local files match through
        // the first term.
        return state.isLocal
                || state.isSmb && state.selectedCount == 1 && state.isFile
                || (state.isFtp || state.isCloud) && !state.isServerList && state.selectedCount == 1 && state.isFile
                || state.isPictureLibrary
                || state.isGallery
                || state.isAppLibrary
                || state.isMusicLibrary
                || state.isVideoLibrary
                || state.isSearchResult && state.isFile
                || state.isRecycleBin;
    }
}
