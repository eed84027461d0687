/*
 * Menu filter that passes when the selection holds package files and the folder shown is not the
 * app manager's list.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

/**
 * Package files selected outside the app manager's list.
 */
class ApkItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    ApkItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.isApkFile && !state.isAppLibrary;
    }
}
