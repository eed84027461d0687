package com.pelvorix.fs.impl.scan;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Hands files to the media scanner, so that the media library (and the apps reading it) takes them
 * in; a folder's files are handed on with it. Runs as a background task.
 */
public class FileScanner extends BackgroundTask {
    private final Context context;
    private final List<FileItem> items;

    FileScanner(Context context, List<FileItem> items) {
        this.context = context;
        this.items = new ArrayList<FileItem>(items);
    }

    /**
     * Starts the scan of the items; the listener hears the task's status (4 when it is done).
     */
    public static FileScanner scan(Context context, List<FileItem> items, OperationListener listener) {
        FileScanner scanner = new FileScanner(context.getApplicationContext(), items);
        scanner.addTaskStatusChangeListener(listener);
        scanner.execute();
        return scanner;
    }

    @Override
    protected boolean task() {
        List<String> paths = new ArrayList<String>();
        Deque<File> files = new ArrayDeque<File>();
        for (FileItem item : items) {
            files.push(new File(PathUtils.toLocalPath(item.getAbsolutePath())));
        }
        while (!files.isEmpty()) {
            if (taskStopped()) {
                return false;
            }
            File file = files.pop();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    files.push(child);
                }
            } else if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
        return true;
    }
}
