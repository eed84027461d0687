/*
 * Item filter that decides which selection states count as actionable, from the state's type
 * flags.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

class ActionableFilter implements ItemFilter {
    final BrowserMenuContext owner;

    ActionableFilter(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean matches(FileItemState fileitemstate)
    {
        // && binds tighter than ||, so isHidden limits only the image, video and audio flags: a
        // hidden image fails, but a hidden directory or archive still matches.
        return fileitemstate.isApkFile || fileitemstate.isDirectory || (fileitemstate.isImage || fileitemstate.isVideo || fileitemstate.isAudio) && !fileitemstate.isHidden || fileitemstate.isDocument || fileitemstate.isArchive || fileitemstate.isSystemFile || fileitemstate.isLink || fileitemstate.isShortcut || fileitemstate.isPrivate;
    }
}
