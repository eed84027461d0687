/*
 * Accepts a state only when exactly one item is selected and it is shareable but not already
 * shared; two selected items always fail.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class ShareableFilter implements ItemFilter {
    final BrowserMenuContext owner;

    ShareableFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isShareable && !fileitemstate.isShared && fileitemstate.selectedCount == 1;
    }
}
