package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class RenameFilter implements ItemFilter {
    final BrowserMenuContext owner;

    RenameFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // One item as SingleOpenFilter allows; several local items of one folder are batch renamed.
        return new SingleOpenFilter(owner).matches(state)
                || state.selectedCount > 1 && state.isLocal && state.sameParent;
    }
}
