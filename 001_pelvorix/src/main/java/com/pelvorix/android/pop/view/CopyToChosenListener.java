package com.pelvorix.android.pop.view;

import android.content.DialogInterface;

import com.pelvorix.android.pop.utils.PasteUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import java.util.List;

/**
 * OK of the copy-to (or move-to) chooser opened on a listing that is not a folder: the items go
 * straight into the folder chosen.
 */
class CopyToChosenListener implements DialogInterface.OnClickListener {
    final FileExplorerActivity activity;
    final List<FileItem> items;
    final boolean copy;

    CopyToChosenListener(FileExplorerActivity activity, List<FileItem> items, boolean copy) {
        this.activity = activity;
        this.items = items;
        this.copy = copy;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileItem target = FileManager.getInstance().toFileItem(activity.pathChooser.getCurrentPath());
        dialog.dismiss();
        activity.exitSelectionMode();
        PasteUtils.paste(activity, items, target, copy);
    }
}
