/*
 * Folder filter for the gesture folder chooser. It accepts only directories and rejects names
 * starting with a dot unless showHidden is set, so a .cache folder appears only when showHidden is
 * true.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

 class HiddenFileFilter implements FileFilter2 {
     final GestureGroupClickListener owner;
     final boolean showHidden;

    HiddenFileFilter(GestureGroupClickListener folderGroupClickListener, boolean flag) {
        owner = folderGroupClickListener;
        showHidden = flag;
    }

    @Override
    public boolean accept(FileItem fileitem) {
        return (!fileitem.getName().startsWith(".") || showHidden) && fileitem.getFileType().isDirectory();
    }
}
