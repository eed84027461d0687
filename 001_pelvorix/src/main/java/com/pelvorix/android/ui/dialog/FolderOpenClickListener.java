/*
 * Confirm handler for the folder chooser opened from the gesture dialog. It stores the chosen
 * folder as the gesture dialog's selected action, then closes the chooser and the gesture dialog.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.widget.FileChooserDialog;

class FolderOpenClickListener implements DialogInterface.OnClickListener {
    final GestureGroupClickListener owner;
    final FileChooserDialog dialog;

    FolderOpenClickListener(GestureGroupClickListener folderGroupClickListener,
                            FileChooserDialog f) {
        owner = folderGroupClickListener;
        dialog = f;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        String s = dialog.getCurrentFolder().getAbsolutePath();
        // No separator is added, so choosing /sdcard/Music gives open_folder/sdcard/Music.
        owner.owner.selectedAction = (new StringBuilder())
                .append("open_folder").append(s).toString();
        dialoginterface.dismiss();
        owner.owner.dismiss();
    }
}
