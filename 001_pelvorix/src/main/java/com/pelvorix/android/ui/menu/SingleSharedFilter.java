/*
 * Matches one local audio or video file, or one selection in the app or music library.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class SingleSharedFilter implements ItemFilter {
    final BrowserMenuContext owner;

    SingleSharedFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // Neither term includes the video library, so a selection there alone gives false.
        return state.isLocal && state.selectedCount == 1 && (state.isAudio || state.isVideo)
                || (state.isAppLibrary || state.isMusicLibrary) && state.selectedCount == 1;
    }
}
