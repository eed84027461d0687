/*
 * Contract for deciding whether a file item's state passes a filter.
 */
package com.pelvorix.android.view.filter;

import com.pelvorix.android.ui.menu.FileItemState;

public interface ItemFilter {
    boolean matches(FileItemState fileItemState);
}
