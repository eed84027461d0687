/*
 * Item filter that matches when the state describes a directory; the result depends only on that
 * flag.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class DirectoryItemFilter implements ItemFilter {
    final BrowserMenuContext helper;

    DirectoryItemFilter(BrowserMenuContext helper) {
        this.helper = helper;
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.isDirectory;
    }
}
