package com.pelvorix.fs.impl.recycle;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.task.CopyItem;
import com.pelvorix.fs.task.FileMoveTask;
import com.pelvorix.fs.util.IoUtils;
import com.pelvorix.fs.util.SizeFormatter;
import com.pelvorix.task.listener.OperationListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * The recycle bin: a folder in the app's folder that deleted items are moved into (renamed, so
 * only items on its volume go in), and an index beside it that keeps where each came from.
 */
public class RecycleBin {
    static final String DIR = AppConstants.APP_DIR + "/recycle";
    private static final String INDEX = AppConstants.APP_DIR + "/recycle.properties";

    private RecycleBin() {
    }

    /**
     * Moves a local item into the bin; false when it can't be moved there.
     */
    public static synchronized boolean recycle(FileItem item) {
        File source = new File(PathUtils.toLocalPath(item.getAbsolutePath()));
        new File(DIR).mkdirs();
        String entry = SizeFormatter.getUniquePath(DIR + "/" + source.getName());
        if (!source.renameTo(new File(entry))) {
            return false;
        }
        Properties index = load();
        index.setProperty(FileItem.nameOf(entry), source.getAbsolutePath());
        save(index);
        FileSystemManager.getInstance().refresh(item.getPath() + "*");
        FileSystemManager.getInstance().notifyFilesAdded(Collections.singletonList(entry));
        return true;
    }

    /**
     * Moves items of the bin back where they were, in one move task with its progress dialog
     * (which also asks when an origin is taken again); listener hears how it goes. Items the bin
     * has no origin for stay.
     */
    public static void restore(FileExplorerActivity activity, List<FileItem> items, OperationListener listener) {
        Properties index;
        synchronized (RecycleBin.class) {
            index = load();
        }
        List<CopyItem> moves = new ArrayList<CopyItem>();
        for (FileItem item : items) {
            String origin = index.getProperty(item.getName());
            if (origin != null) {
                moves.add(new CopyItem(item, origin));
            }
        }
        FileMoveTask task = new FileMoveTask(FileManager.getInstance(), moves);
        task.addTaskStatusChangeListener(listener);
        task.addPostListener(new IndexCleaner());
        new TaskProgressDialog(activity, activity.getString(R.string.action_restore), task).show();
        task.execute();
    }

    /**
     * Drops the origins of entries no longer in the bin.
     */
    static synchronized void prune() {
        Properties index = load();
        for (String entry : index.stringPropertyNames()) {
            if (!new File(DIR, entry).exists()) {
                index.remove(entry);
            }
        }
        save(index);
    }

    private static Properties load() {
        Properties index = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(INDEX);
            index.load(in);
        } catch (IOException e) {
            // no index yet: an empty bin
        } finally {
            IoUtils.closeQuietly(in);
        }
        return index;
    }

    private static void save(Properties index) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(INDEX);
            index.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + INDEX, e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
