package com.pelvorix.android.view;

import com.pelvorix.fs.FileItem;

/**
 * Told of the file picked in a file chooser.
 */
public interface OnFileSelectListener {
    void onFileSelected(FileItem file);
}
