/*
 * Item filter that matches a selection state exactly when isPrivate is set, no matter what its
 * other flags hold.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class PrivateFlagFilter implements ItemFilter {
    final BrowserMenuContext owner;

    PrivateFlagFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        return fileitemstate.isPrivate;
    }
}
