package com.pelvorix.fs.impl.recycle;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileSystem;

import java.io.File;

/**
 * The recycle bin's window ("recycle://"): the bin's folder, whose items are the device's own
 * files, so they are restored and deleted as such.
 */
public class RecycleFileSystem extends LocalFileSystem {
    @Override
    public FileItem getFileItem(String path) {
        return super.getFileItem(PathUtils.resolvePath(path));
    }

    @Override
    public FileItem toFileItem(String path) {
        // an empty bin is an empty folder
        new File(RecycleBin.DIR).mkdirs();
        return super.toFileItem(PathUtils.resolvePath(path));
    }
}
