/*
 * Matches a single local image or archive, or a single selection in the picture library or
 * gallery.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class CompressibleSingleFilter implements ItemFilter {
    final BrowserMenuContext owner;

    CompressibleSingleFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // Two selected local images give false, because selectedCount must be 1.
        return state.isLocal && state.selectedCount == 1 && (state.isImage || state.isArchive)
                || (state.isPictureLibrary || state.isGallery) && state.selectedCount == 1;
    }
}
