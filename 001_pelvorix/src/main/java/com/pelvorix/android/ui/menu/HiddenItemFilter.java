package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class HiddenItemFilter implements ItemFilter {
    final BrowserMenuContext helper;

    HiddenItemFilter(BrowserMenuContext helper) {
        this.helper = helper;
    }

    @Override
    public boolean matches(FileItemState state) {
        // && binds tighter than ||, so FTP, SMB and DLNA paths match only away from the server
        // root. Every other listed path kind always matches.
        return state.isNetworkPath || state.isCloudPath || (state.isFtpPath || state.isSmbPath || state.isDlnaPath) && !state.isServerRoot || state.isArchivePath || state.isSearchPath || state.isAppPath || state.isBookmarkPath || state.isHistoryPath;
    }
}
