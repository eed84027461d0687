package com.pelvorix.android.view;

import android.app.Activity;
import android.view.View;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.drag.DragController;
import com.pelvorix.android.ui.drag.DragSource;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.util.PreferenceHelper;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileListResult;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * One window of the explorer: a folder's items in a grid or a list. Tapping a folder opens it
 * here, tapping a file opens it; the folder is listed off the UI thread and the load listener is
 * told when that starts and ends.
 */
public class BaseExplorerView extends GridContentView<FileItem> implements DragSource {
    protected String currentPath;
    /** The folder the window was first opened at. */
    protected String rootPath;
    protected FileItem currentFile;
    protected List<FileItem> fileList = new ArrayList<FileItem>();
    protected ListingOptions listingOptions;
    protected ViewLoadListener loadListener;
    private FolderLoadTask loadTask;
    private boolean loaded;
    // whether the window takes taps; the menus set it again after opening an item
    private boolean active = true;
    private TypedMap extras;

    public BaseExplorerView(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity);
        this.listingOptions = options;
        if (listingOptions.comparator == null) {
            listingOptions.comparator = new FolderFirstComparator(AppContext.getInstance(activity).getSortType());
        }
        this.loadListener = listener;
        setViewHolderFactory(new FileItemViewFactory(this));
        setOnItemClickListener(new ExplorerItemClickListener(this));
        setViewMode(0);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPath() {
        return currentPath;
    }

    public List<FileItem> getFileList() {
        return fileList;
    }

    public int getFileCount() {
        return fileList.size();
    }

    public void setDragController(DragController dragController) {
        this.dragController = dragController;
    }

    /** Opens path in this window. */
    public void browseTo(String path) {
        if (selectMode) {
            setSelectMode(false);
        }
        currentPath = PathUtils.normalizePath(path);
        currentFile = FileManager.getInstance().toFileItem(currentPath);
        if (rootPath == null) {
            rootPath = currentPath;
        }
        loaded = false;
        listCurrentDir(true);
    }

    /** Opens path in this window, keeping extras with it (see getExtras). */
    public void browse(String path, TypedMap extras) {
        this.extras = extras;
        browseTo(path);
    }

    /** The extras the window's folder was opened with, null for none. */
    public TypedMap getExtras() {
        return extras;
    }

    /** Lists the current folder again (force), or only redraws its items. */
    public void refresh(boolean force) {
        if (force) {
            listCurrentDir(true);
        } else {
            refresh();
        }
    }

    /** Orders the window's items by sortType (see FolderFirstComparator) and lists them again. */
    public void setSortType(int sortType) {
        listingOptions.comparator = new FolderFirstComparator(sortType);
        listCurrentDir(true);
    }

    public String getRootPath() {
        return rootPath;
    }

    /**
     * Makes path (null: the one it has) the window's folder, without listing it.
     */
    public void updatePath(String path) {
        if (path != null) {
            currentPath = PathUtils.normalizePath(path);
        }
        currentFile = currentPath == null ? null : FileManager.getInstance().toFileItem(currentPath);
    }

    /**
     * Lists the current folder again; without force only when it has not been listed yet.
     */
    public void listCurrentDir(boolean force) {
        if (currentPath == null || (!force && (loaded || loadTask != null))) {
            return;
        }
        if (loadTask != null) {
            loadTask.cancel(false);
        }
        loadTask = new FolderLoadTask(this, currentPath, listingOptions);
        if (loadListener != null) {
            loadListener.onLoadStarted();
        }
        if (fileList.isEmpty()) {
            showProgress();
        }
        loadTask.execute();
    }

    void onLoadFinished(FolderLoadTask task, FileListResult result) {
        // A newer listing replaced this one.
        if (task != loadTask) {
            return;
        }
        loadTask = null;
        loaded = true;
        onDataLoaded(result, result.files);
        if (!result.hasError) {
            PreferenceHelper.getInstance().addRecord(currentPath, PathUtils.getFileName(currentPath), 1, null, false);
        }
        if (loadListener != null) {
            loadListener.onLoadFinished(this, false);
        }
    }

    protected void onDataLoaded(FileListResult result, List<FileItem> list) {
        fileList = list == null ? new ArrayList<FileItem>() : new ArrayList<FileItem>(list);
        clearSelection();
        showRecyclerView();
        setItems(fileList);
        if (result.hasError) {
            showEmptyMessage(result.error.getMessage() != null ? result.error.getMessage() : getString2(R.string.list_empty));
        } else if (fileList.isEmpty()) {
            showEmptyMessageRes(R.string.folder_empty);
        }
        recyclerView.scrollToPosition(0);
    }

    public boolean isRefreshing() {
        return loadTask != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The parent folder opened in this window, or null at a root. */
    public FileItem goToParent() {
        if (currentPath == null) {
            return null;
        }
        String parent = PathUtils.getParentPath(currentPath);
        if (parent == null || PathUtils.normalizePath(parent).equals(currentPath)) {
            return null;
        }
        browseTo(parent);
        return currentFile;
    }

    /** What Back does in this window: go up; null when it can't. */
    public FileItem goBack() {
        return goToParent();
    }

    /** The window became the one shown: its listing is told again, or made now. */
    public void onShown() {
        rootView.setVisibility(View.VISIBLE);
        if (loaded && loadTask == null && loadListener != null) {
            loadListener.onLoadFinished(this, false);
        } else {
            listCurrentDir(false);
        }
    }

    /** Another window is shown instead of this one. */
    public void onHidden() {
        stopScrolling();
    }

    public void stopScrolling() {
        recyclerView.stopScroll();
    }

    public boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /** Whether selecting the gaps between the first and last selected item would add any. */
    public boolean supportsIntervalSelection() {
        int[] range = getSelectedRange();
        return range != null && range[1] - range[0] + 1 > selectedItems.size();
    }

    @Override
    public void setViewMode(int viewMode) {
        int old = this.viewMode;
        super.setViewMode(viewMode);
        if (isValidViewMode(old) != isValidViewMode(viewMode)) {
            // Grid and list items are different views: drop the ones made for the old mode.
            recyclerView.setAdapter(adapter);
        }
    }

    /** A tap on a file outside selection mode. */
    protected void onFileClicked(FileItem item, View view, int position) {
        if (activity instanceof FileExplorerActivity) {
            ((FileExplorerActivity) activity).openFile(null, item.getAbsolutePath());
        }
    }

    /** Stops any listing; the window is being closed. */
    public void onClose() {
        if (loadTask != null) {
            loadTask.cancel(false);
            loadTask = null;
        }
        clearSelection();
    }

    /** "current": a search looks in what the window lists; "all": for every kind, by a keyword. */
    public String searchScope = "current";

    public String getSearchScope() {
        return searchScope;
    }

    /** Whether the window lists only what a search found; the activity's search sets it. */
    public boolean searchMode;

    public boolean isInSearchMode() {
        return searchMode;
    }

    public void exitSearchMode() {
        searchMode = false;
    }
}
