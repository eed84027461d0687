/*
 * Matches when exactly one item is selected and that item is either an app from the app library or
 * a package file.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

/**
 * One app, or one package file, selected.
 */
class SingleAppFilter implements ItemFilter {
    final BrowserMenuContext owner;

    SingleAppFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.selectedCount == 1 && (state.isAppLibrary || state.isApkFile);
    }
}
