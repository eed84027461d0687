/*
 * Matches local, SMB, and non-server-list FTP, cloud or Bluetooth views that contain files or
 * folders, and the app library on its own.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class MoveableItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    MoveableItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // The app-library term is outside the hasFiles/hasFolders group, so it matches even when
        // both are false.
        return (state.isLocal
                || state.isSmb
                || (state.isFtp || state.isCloud || state.isBluetooth) && !state.isServerList)
                        && (state.hasFiles || state.hasFolders)
                || state.isAppLibrary;
    }
}
