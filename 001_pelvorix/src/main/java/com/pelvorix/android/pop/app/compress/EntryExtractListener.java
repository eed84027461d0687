/*
 * Dismisses the dialog, then hands the view a one-item list built from the dialog's current entry.
 * setEntry must have run first, since dialog.entry is read at click time.
 */
package com.pelvorix.android.pop.app.compress;

import android.content.DialogInterface;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileObject;

import java.util.ArrayList;
import java.util.List;

/** Extract in the entry dialog: the entry is copied out beside the archive. */
class EntryExtractListener implements DialogInterface.OnClickListener {
    final ExtractEntryDialog dialog;

    EntryExtractListener(ExtractEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        List<FileItem> items = new ArrayList<FileItem>();
        items.add(new LocalFileObject(dialog.entry));
        dialog.view.extractFiles(items, false);
    }
}
