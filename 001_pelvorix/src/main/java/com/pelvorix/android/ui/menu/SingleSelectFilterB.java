/*
 * Accepts a state only when isRemote holds and selectedCount is exactly 1; any other count fails.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class SingleSelectFilterB implements ItemFilter {
    final BrowserMenuContext owner;

    SingleSelectFilterB(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isRemote && fileitemstate.selectedCount == 1;
    }
}
