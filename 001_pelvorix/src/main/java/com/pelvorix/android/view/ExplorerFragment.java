package com.pelvorix.android.view;

import android.app.Activity;
import android.content.res.Configuration;

import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.FileListResult;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.util.List;

/**
 * An explorer view whose folder is listed a page at a time: the first page as the folder is
 * listed, the next ones (LoadMoreTask) when a scroll up settles on the last item
 * (LoadMoreScrollListener), as long as the last page said more follow.
 */
public class ExplorerFragment extends BaseExplorerView {
    boolean scrollUp;
    boolean canLoadMore;
    boolean loading;
    // the next page to ask for
    int nextPage;
    private LoadMoreTask loadMoreTask;

    public ExplorerFragment(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
        LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(scrollListener);
    }

    @Override
    public void browseTo(String path) {
        stopLoadMore();
        updatePath(path);
        onFileChanged(currentFile, null);
        super.browseTo(path);
    }

    /** The window's folder is now fileItem, about to be listed. */
    protected void onFileChanged(FileItem fileItem, TypedMap map) {
    }

    @Override
    protected void onDataLoaded(FileListResult result, List<FileItem> list) {
        super.onDataLoaded(result, list);
        stopLoadMore();
        nextPage = 1;
        // whether more follow the first page is learnt by asking for the next
        canLoadMore = !result.hasError && !fileList.isEmpty();
        onListUpdated(fileList);
    }

    /** Asks for the next page. */
    void loadMore() {
        loading = true;
        loadMoreTask = new LoadMoreTask(this, currentFile, nextPage);
        loadMoreTask.execute();
    }

    void onPageLoaded(LoadMoreTask task) {
        if (task != loadMoreTask) {
            return;
        }
        loadMoreTask = null;
        loading = false;
        if (task.files == null) {
            return;
        }
        nextPage++;
        // a folder listed whole says nothing of more pages, and has given all it has
        canLoadMore = Boolean.TRUE.equals(task.params.get("more"));
        if (!task.params.containsKey("more")) {
            return;
        }
        fileList.addAll(task.files);
        setItems(fileList);
        onListUpdated(fileList);
    }

    private void stopLoadMore() {
        if (loadMoreTask != null) {
            loadMoreTask.cancel(false);
            loadMoreTask = null;
        }
        loading = false;
        canLoadMore = false;
    }

    /** The shown list changed: a listing or another page. */
    public void onListUpdated(List<FileItem> list) {
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShown() {
        super.onShown();
        onResumeView();
    }

    /** The window is shown again. */
    public void onResumeView() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onClose() {
        stopLoadMore();
        super.onClose();
    }
}
