/*
 * Always false while AppConfig.cutDisabled is set. Otherwise it matches the app library, or local,
 * SMB and non-server-list FTP, cloud or Bluetooth views that contain files or folders.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.view.filter.ItemFilter;

class PasteAvailableFilter implements ItemFilter {
    final BrowserMenuContext owner;

    PasteAvailableFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // Example: with cut enabled, an SMB folder that holds only subfolders matches through
        // hasFolders.
        return !AppConfig.cutDisabled
                && (state.isSmb && (state.hasFiles || state.hasFolders)
                        || (state.isLocal
                                        || (state.isFtp
                                        || state.isCloud
                                        || state.isBluetooth) && !state.isServerList)
                                && (state.hasFiles || state.hasFolders)
                        || state.isAppLibrary);
    }
}
