/*
 * Accepts a single selected directory, or a single non-hidden image, video or audio item, whose
 * first path SizeFormatter.isZipable approves.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;
import com.pelvorix.fs.util.SizeFormatter;

class ZipableFilter implements ItemFilter {
    final BrowserMenuContext owner;

    ZipableFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    /**
     * The && before isHidden binds tighter than ||, so a hidden directory still passes the first
     * part of the test.
     */
    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        // Short-circuit && means paths.get(0) is reached only when selectedCount is 1 and hasPath
        // holds.
        return (fileitemstate.isDirectory || (fileitemstate.isImage || fileitemstate.isVideo || fileitemstate.isAudio) && !fileitemstate.isHidden) && fileitemstate.selectedCount == 1 && fileitemstate.hasPath && SizeFormatter.isZipable(fileitemstate.paths.get(0));
    }
}
