package com.pelvorix.android.pop.app.compress;

import android.content.DialogInterface;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.util.PathUtils;

import java.util.Collections;

/** Open in the entry dialog: the entry goes to the archive's temp folder, then is opened. */
class EntryOpenListener implements DialogInterface.OnClickListener {
    final ExtractEntryDialog dialog;

    EntryOpenListener(ExtractEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        // the folder the view's deleteTempDir removes
        String temp = AppConstants.TEMP_DIR + "/" + PathUtils.getNameWithoutExtension(PathUtils.getFileName(dialog.archive.getFilePath()));
        ExtractTask task = new ExtractTask(dialog.view, dialog.activity, dialog.archive.getFilePath(), dialog.view.encoding, temp,
                dialog.password, Collections.singletonList(dialog.entryPath), false, false, 0, null);
        task.addPostListener(new EntryExtractedListener(dialog, temp + "/" + dialog.entry.getName()));
        task.execute();
    }
}
