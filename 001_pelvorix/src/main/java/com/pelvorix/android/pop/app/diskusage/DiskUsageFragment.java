/*
 * Disk usage view in the explorer: for the current folder it lists each direct entry with its size
 * and file count, largest first. refreshView starts a DiskScanTask; entries sized for that scan
 * arrive through updateDirectorySize on the scan's thread and collect in scanResults, while
 * progress and the scan's end reach the UI thread as DiskUsageHandler messages. onScanFinished
 * accepts only the list of the latest refresh, so results of a replaced scan are dropped. Deleting
 * entries leads to a fresh count through message 7.
 */
package com.pelvorix.android.pop.app.diskusage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ViewLoadListener;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileDeleteTask;
import com.pelvorix.fs.util.DirectorySize;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The disk usage window ("du://folder"): the folder's files and folders by the room they take,
 * largest first, each with its share of the folder; a tap on a folder goes into it. A DiskScanTask
 * counts the sizes off the UI thread.
 */
public class DiskUsageFragment extends BaseExplorerView {
    final Context context;
    final Handler handler = new DiskUsageHandler(this);
    final DirectorySizeCalculator sizeCalculator = new DirectorySizeCalculator();
    final FileExplorerActivity navigator;
    final DiskUsageAdapter fileAdapter;
    File currentDir;
    // The running scan's task id; 0 when none runs.
    long scanId;
    /**
     * Running sum of the file counts of entries sized so far in this scan; reset by refreshView
     * and fed to the progress dialog.
     */
    int progress;
    DiskUsageProgressDialog progressDialog;
    /**
     * The list the current scan fills; each refresh makes a new one, and its identity tells the
     * latest scan's results from stale ones.
     */
    private List<DirectorySize> scanResults;
    private DiskScanTask scanTask;

    public DiskUsageFragment(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
        this.context = activity;
        // Null under any other activity; going to the parent then skips telling the explorer the
        // new path.
        this.navigator = activity instanceof FileExplorerActivity ? (FileExplorerActivity) activity : null;
        fileAdapter = new DiskUsageAdapter(this);
        recyclerView.setAdapter(fileAdapter);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(this, true, true));
        setOnItemClickListener(new ItemClickAdapter(this));
    }

    /**
     * One row per entry, whatever mode the window is asked for.
     */
    @Override
    public void setViewMode(int viewMode) {
        // -1 is passed whatever mode was asked; fileAdapter is null only until this constructor
        // assigns it, so calls before then leave the adapter alone.
        super.setViewMode(-1);
        if (fileAdapter != null) {
            recyclerView.setAdapter(fileAdapter);
        }
    }

    @Override
    public String getPath() {
        return currentDir == null ? currentPath : "du://" + currentDir.getAbsolutePath();
    }

    @Override
    public void browseTo(String path) {
        currentPath = path;
        // refreshView reads currentDir, so it must be set before the scan starts.
        currentDir = new File(PathUtils.resolvePath(path));
        refreshView();
    }

    @Override
    public void listCurrentDir(boolean force) {
        // scanResults is set as soon as a refresh starts, so without force a folder is listed only
        // once; nothing happens before any folder was browsed.
        if (currentDir != null && (force || scanResults == null)) {
            refreshView();
        }
    }

    @Override
    public boolean isRefreshing() {
        return scanId != 0;
    }

    @Override
    public FileItem goToParent() {
        // At a root getParentFile returns null and nothing changes.
        File parent = currentDir == null ? null : currentDir.getParentFile();
        if (parent == null) {
            return null;
        }
        currentDir = parent;
        if (navigator != null) {
            navigator.navigateTo(getPath(), false);
        }
        refreshView();
        return FileManager.getInstance().toFileItem(parent.getPath());
    }

    @Override
    public void onClose() {
        super.onClose();
        if (scanTask != null) {
            // Stops a running scan so it doesn't keep walking the disk after the view closes.
            scanTask.requestStop();
        }
    }

    String getString(int id) {
        return context.getString(id);
    }

    DiskUsageProgressDialog createProgressDialog() {
        return new DiskUsageProgressDialog(context);
    }

    /**
     * Counts the current folder's entries again.
     */
    void refreshView() {
        // The previous scan is only asked to stop; if it still ends, its list is no longer
        // scanResults and onScanFinished ignores it.
        if (scanTask != null) {
            scanTask.requestStop();
        }
        // Cached counts for this folder and below are dropped so the rescan sees changes such as
        // deletions; counts elsewhere stay cached.
        sizeCalculator.forget(currentDir);
        progress = 0;
        List<DirectorySize> results = new ArrayList<DirectorySize>();
        scanResults = results;
        // Clearing the shown rows is posted to the handler, which runs on the main looper.
        handler.post(new AdapterResetTask(this));
        scanTask = new DiskScanTask(currentDir.getPath(), new ScanResultHandler(this));
        // The listener keeps this scan's own list, which onScanFinished compares against
        // scanResults.
        scanTask.addTaskStatusChangeListener(new ScanStateListener(this, results));
        scanId = scanTask.getTaskId();
        if (loadListener != null) {
            loadListener.onLoadStarted();
        }
        scanTask.execute();
    }

    /**
     * An entry of the current folder is sized; called on the scan's thread.
     */
    void updateDirectorySize(DirectorySize size) {
        List<DirectorySize> results = scanResults;
        // Only direct children of the current folder become rows; sizes of deeper entries are
        // ignored. The list is locked because scan threads add to it.
        if (results != null && currentDir.equals(size.dir.getParentFile())) {
            synchronized (results) {
                results.add(size);
            }
            // arg1 carries the entry's file count so the UI thread can advance the progress total.
            handler.sendMessage(handler.obtainMessage(6, size.getFileCount(), 0));
        }
    }

    void onScanStarted() {
        // The dialog is used only once it has a maximum above 0; otherwise the view's own progress
        // indicator shows.
        if (progressDialog != null && progressDialog.getMax() > 0) {
            progressDialog.show();
        } else {
            showProgress();
        }
    }

    void onEntrySized(int fileCount) {
        progress += fileCount;
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    void onScanFinished(List<DirectorySize> results) {
        // A scan of a folder left since then.
        if (results != scanResults) {
            return;
        }
        // With scanId and scanTask cleared, isRefreshing turns false and onClose has nothing to
        // stop.
        scanId = 0;
        scanTask = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            // reset sets the maximum to 0, so the next scan falls back to the inline indicator
            // until a maximum is set again.
            progressDialog.reset();
        }
        // Sorted in place first, so the FileItems built next and the adapter rows share the same
        // order and positions match.
        Collections.sort(results, new SizeComparator());
        List<FileItem> items = new ArrayList<FileItem>();
        for (DirectorySize entry : results) {
            items.add(FileManager.getInstance().toFileItem(entry.dir.getPath()));
        }
        fileList = items;
        // The old selection is cleared because its positions belonged to the previous listing.
        clearSelection();
        setItems(items);
        fileAdapter.setData(results);
        showRecyclerView();
        if (results.isEmpty()) {
            showEmptyMessageRes(R.string.folder_empty);
        }
        if (loadListener != null) {
            loadListener.onLoadFinished(this, false);
        }
    }

    void onRowClicked(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(recyclerView, view, position);
        }
    }

    void toggleItem(int position) {
        updateSelection(position);
        fileAdapter.notifyItemChanged(position);
    }

    /**
     * Deletes the files (to the recycle bin where it is on) and counts the folder again.
     */
    public void deleteFiles(List<FileItem> files) {
        // The task gets its own copy of the list; DeleteDoneListener rescans when it finishes,
        // whatever the result.
        FileDeleteTask task = new FileDeleteTask(FileManager.getInstance(), new ArrayList<FileItem>(files), false);
        task.addPostListener(new DeleteDoneListener(this));
        task.execute();
    }
}
