/*
 * Matches images in local and non-server-list FTP, cloud or Bluetooth views, and any selection in
 * the gallery or picture library.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class RenameableItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    RenameableItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // SMB has no term here, and no term checks selectedCount, so any number of selected images
        // can match.
        return (state.isLocal
                        || (state.isFtp || state.isCloud || state.isBluetooth) && !state.isServerList)
                                && state.isImage
                || state.isGallery
                || state.isPictureLibrary;
    }
}
