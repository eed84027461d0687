/*
 * Matches on isShareable alone, while ShareableFilter also checks isShared and selectedCount.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class QFlagFilter implements ItemFilter {
    final BrowserMenuContext owner;

    QFlagFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isShareable;
    }
}
