/*
 * Menu filter that passes in the app manager's list once at least one item is selected.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

/**
 * Apps selected in the app manager's list.
 */
class AppItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    AppItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.isAppLibrary && state.selectedCount > 0;
    }
}
