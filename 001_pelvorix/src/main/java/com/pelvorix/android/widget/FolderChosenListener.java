package com.pelvorix.android.widget;

import android.content.DialogInterface;

/**
 * OK of a chooser whose files can't be picked: the folder it shows is the one picked.
 */
class FolderChosenListener implements DialogInterface.OnClickListener {
    final FileChooserDialog dialog;

    FolderChosenListener(FileChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        dialog.fileSelectedListener.onFileSelected(dialog.getCurrentFolder());
    }
}
