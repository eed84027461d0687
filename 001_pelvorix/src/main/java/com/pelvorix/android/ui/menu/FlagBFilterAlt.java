/*
 * Accepts a selection state only when isEditable is true; every other flag of the state is
 * ignored.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class FlagBFilterAlt implements ItemFilter {
    final BrowserMenuContext owner;

    FlagBFilterAlt(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isEditable;
    }
}
