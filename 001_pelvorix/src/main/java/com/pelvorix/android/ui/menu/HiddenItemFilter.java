/*
 * Item filter that matches network, cloud, archive, search-result, app-library, bookmark and
 * history states. FTP, SMB and DLNA locations also match, except when the state is their server
 * list.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class HiddenItemFilter implements ItemFilter {
    final BrowserMenuContext helper;

    HiddenItemFilter(BrowserMenuContext helper) {
        this.helper = helper;
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.isNetworkPath || state.isCloud || (state.isFtp || state.isSmb || state.isDlnaPath) && !state.isServerList || state.isArchivePath || state.isSearchResult || state.isAppLibrary || state.isBookmark || state.isHistory;
    }
}
