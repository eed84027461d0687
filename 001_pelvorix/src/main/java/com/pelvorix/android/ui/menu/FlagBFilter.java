/*
 * Item filter that accepts a selection state exactly when its isEditable flag is set, whatever the
 * other flags say.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class FlagBFilter implements ItemFilter {
    final BrowserMenuContext owner;

    FlagBFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isEditable;
    }
}
