package com.pelvorix.fs.impl.download;

import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.TaskList;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The task list, "download://": one item per task of the TaskList ("download://<task id>"),
 * named by its description, the task in its "task" extra. It is read-only.
 */
public class TaskListFileSystem extends FileSystem {
    public static final String ROOT = "download://";

    /** The list, or the item of a task still on it; null otherwise. */
    @Override
    public FileItem getFileItem(String path) {
        if (ROOT.equals(path)) {
            return new BaseFileItem(ROOT, FileType.FOLDER, ROOT);
        }
        for (BackgroundTask task : TaskList.getTasks()) {
            if (path.equals(ROOT + task.getTaskId())) {
                return toItem(task);
            }
        }
        return null;
    }

    @Override
    public FileItem toFileItem(String path) {
        FileItem item = getFileItem(path);
        return item != null ? item : new BaseFileItem(path);
    }

    private static FileItem toItem(BackgroundTask task) {
        String name = task.getDescription() != null ? task.getDescription() : task.getClass().getSimpleName();
        FileItem item = new BaseFileItem(ROOT + task.getTaskId(), FileType.FILE, name);
        item.putExtra("task", task);
        return item;
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) {
        List<FileItem> items = new ArrayList<FileItem>();
        for (BackgroundTask task : TaskList.getTasks()) {
            FileItem item = toItem(task);
            if (filter == null || filter.accept(item)) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        throw new FileSystemException("The task list is read-only");
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        throw new FileSystemException("The task list is read-only");
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        throw new FileSystemException("The task list is read-only");
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        throw new FileSystemException("The task list is read-only");
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        throw new FileSystemException("A task has no content");
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        throw new FileSystemException("The task list is read-only");
    }
}
