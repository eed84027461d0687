/*
 * Uses the same single image-or-archive and single picture-library or gallery rule as
 * CompressibleSingleFilter, but only applies while AppConfig.editDisabled is unset.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.view.filter.ItemFilter;

class SingleEditableFilter implements ItemFilter {
    final BrowserMenuContext owner;

    SingleEditableFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        // When editDisabled is set, false is returned before any state flag is read.
        return !AppConfig.editDisabled
                && (state.isLocal && state.selectedCount == 1 && (state.isImage || state.isArchive)
                        || (state.isPictureLibrary || state.isGallery) && state.selectedCount == 1);
    }
}
