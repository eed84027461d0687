package com.pelvorix.fs.impl.delete;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;

/**
 * Deletes what a window shows.
 */
public final class DeleteHelper {
    private DeleteHelper() {
    }

    /**
     * Deletes the folder the window shows, with what it holds; a root ("/", "smb://") stays.
     * False when nothing was deleted.
     */
    public static boolean deleteCurrent(android.app.Activity activity, BaseExplorerView view) {
        String path = view == null ? null : view.getPath();
        if (path == null || PathUtils.isParentOrSelf(path, PathUtils.getParentPath(path))) {
            return false;
        }
        FileItem item = FileManager.getInstance().getFileItem(path);
        try {
            return item != null && FileManager.getInstance().deleteFile(item);
        } catch (FileSystemException e) {
            e.printStackTrace();
            return false;
        }
    }
}
