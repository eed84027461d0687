/*
 * Same test as ShareableFilter with two more conditions: the single shareable, unshared item must
 * also be neither published nor locked.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class ShareableUnlockedFilter implements ItemFilter {
    final BrowserMenuContext owner;

    ShareableUnlockedFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isShareable && !fileitemstate.isShared && fileitemstate.selectedCount == 1 && !fileitemstate.isPublished && !fileitemstate.isLocked;
    }
}
