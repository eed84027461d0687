package com.pelvorix.android.ui.menu;

/**
 * Copy: as ShareableItemFilter, with something selected to copy.
 */
class CopyableItemFilter extends ShareableItemFilter {
    CopyableItemFilter(BrowserMenuContext owner) {
        super(owner);
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.selectedCount > 0 && super.matches(state);
    }
}
