package com.pelvorix.android.pop.utils;

import android.app.Activity;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.task.FileMoveTask;

import java.util.List;

/**
 * Pasting: copies or moves items into a folder through a task.
 */
public final class PasteUtils {
    private PasteUtils() {
    }

    /**
     * With copy false the items are moved. The explorer's folder is shown anew once the task ends.
     */
    public static void paste(Activity activity, List<FileItem> items, FileItem target, boolean copy) {
        FileCopyTask task = copy ? new FileCopyTask(FileManager.getInstance(), items, target)
                : new FileMoveTask(FileManager.getInstance(), items, target);
        if (activity instanceof FileExplorerActivity) {
            task.addPostListener(new PasteFinishListener((FileExplorerActivity) activity));
        }
        task.execute();
    }
}
