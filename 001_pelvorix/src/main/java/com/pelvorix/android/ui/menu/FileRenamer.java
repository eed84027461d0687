package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;

/**
 * Renaming one item: asks the new name, then renames it through a FileRenameTask.
 */
class FileRenamer {
    private FileRenamer() {
    }

    /**
     * path is the item's path and name the name the dialog starts with.
     */
    static void rename(FileExplorerActivity activity, String path, String name, FileItem file) {
        new RenameDialog(activity, path, name, file).show();
    }
}
