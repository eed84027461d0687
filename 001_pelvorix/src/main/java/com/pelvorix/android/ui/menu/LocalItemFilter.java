/*
 * Filter that matches only when the folder shown is local and at least one item is selected.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class LocalItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    LocalItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.isLocal && state.selectedCount > 0;
    }
}
