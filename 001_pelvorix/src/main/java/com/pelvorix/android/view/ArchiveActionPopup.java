/*
 * A popup created on the given activity that keeps a reference to the archive window it acts for.
 */
package com.pelvorix.android.view;

import android.app.Activity;

import com.pelvorix.android.widget.PopupView;

/** The archive window's action popup. */
class ArchiveActionPopup extends PopupView {
    final ArchiveExplorerView owner;

    ArchiveActionPopup(ArchiveExplorerView owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }
}
