package com.pelvorix.fs.task;

import android.app.Activity;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.local.VolumeTree;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renames each item to the name in its "item_rename_new_name" extra, within its folder; items
 * without one, or already so named, stay. A name that is taken is not overwritten: the item keeps
 * its name and the task ends with result 16 once the others are done.
 */
public class FileRenameTask extends BackgroundTask {
    private final Activity activity;
    private final List<FileItem> files;
    private final String directory;

    public FileRenameTask(Activity activity, List<FileItem> files, String directory) {
        this.activity = activity;
        this.files = files;
        this.directory = directory;
        processData.showSpeed = false;
        processData.sizeBased = false;
        processData.totalCount = files.size();
    }

    @Override
    protected boolean task() {
        FileManager fileManager = FileManager.getInstance();
        // a name taken by another item of the batch may be freed by its rename: try again after
        // each pass that renamed something
        List<FileItem> pending = new ArrayList<FileItem>(files);
        boolean renamed = true;
        try {
            while (renamed && !pending.isEmpty()) {
                renamed = false;
                for (Iterator<FileItem> it = pending.iterator(); it.hasNext(); ) {
                    if (taskStopped()) {
                        return false;
                    }
                    FileItem file = it.next();
                    String newName = (String) file.getExtra("item_rename_new_name");
                    processData.currentItem = file.getName();
                    onProgress(processData);
                    if (newName != null && !newName.equals(file.getName())) {
                        String storage = VolumeTree.needsGrant(file.getPath());
                        if (storage != null && !askTreeAccess(storage, file.getPath())) {
                            return false;
                        }
                        try {
                            if (!fileManager.renameFile(file, newName, false)) {
                                throw new FileSystemException("Can't rename " + file.getPath());
                            }
                        } catch (FileExistException e) {
                            continue;
                        }
                        processData.renamedCount++;
                        renamed = true;
                    }
                    processData.processedCount++;
                    it.remove();
                }
            }
        } catch (FileSystemException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        } finally {
            FileSystemManager.getInstance().refresh(directory + "*");
        }
        onProgress(processData);
        if (!pending.isEmpty()) {
            setTaskResult(16, new ResultInfo(activity.getString(R.string.operation_fail_file_exist), null));
            return false;
        }
        return true;
    }
}
