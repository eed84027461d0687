/*
 * Matches when the state is flagged remote and exactly one item is selected; zero or several
 * selected items never match.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class SingleSelectFilter implements ItemFilter {
    final BrowserMenuContext owner;

    SingleSelectFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isRemote && fileitemstate.selectedCount == 1;
    }
}
