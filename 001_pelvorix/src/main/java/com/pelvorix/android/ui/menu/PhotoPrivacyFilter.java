package com.pelvorix.android.ui.menu;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.filter.ItemFilter;

/**
 * Photos selected in a photo cloud whose privacy can be set (Flickr; Instagram shows a tip).
 */
class PhotoPrivacyFilter implements ItemFilter {
    final BrowserMenuContext owner;

    PhotoPrivacyFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        String path = owner.getCurrentPath();
        return state.selectedCount > 0 && (PathUtils.isFlickrPath(path) || PathUtils.isInstagramPath(path));
    }
}
