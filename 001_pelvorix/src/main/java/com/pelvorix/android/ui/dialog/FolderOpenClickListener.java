package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.widget.FolderSelectDialog;

class FolderOpenClickListener implements DialogInterface.OnClickListener {
    final FolderGroupClickListener owner;
    final FolderSelectDialog dialog;

    FolderOpenClickListener(FolderGroupClickListener folderGroupClickListener,
                            FolderSelectDialog f) {
        owner = folderGroupClickListener;
        dialog = f;
    }

    /**
     * The action is "open_folder" followed directly by the path with no separator, e.g.
     * "open_folder/sdcard/Download". The picker closes first, then the gesture dialog.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
        String s = dialog.getCurrentFolder().getAbsolutePath();
        owner.owner.selectedAction = (new StringBuilder())
                .append("open_folder").append(s).toString();
        dialoginterface.dismiss();
        owner.owner.dismiss();
    }
}
