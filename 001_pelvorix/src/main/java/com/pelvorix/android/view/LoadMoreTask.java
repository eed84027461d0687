/*
 * Fetches one extra page for an ExplorerFragment: the page number goes into a TypedMap of listing
 * parameters, and doInBackground asks the file system that matches dir's path for that page, then
 * filters it through the owner's listingOptions.
 */
package com.pelvorix.android.view;

import android.os.AsyncTask;

import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemManager;

import java.util.List;

/**
 * Lists the next page of a view's folder off the UI thread (files stay null when it can't).
 */
class LoadMoreTask extends AsyncTask<Void, Void, Void> {
    final ExplorerFragment owner;
    final FileItem dir;
    final TypedMap params = new TypedMap();
    /**
     * Set on the background thread; the owner reads it from the task once onPageLoaded is called
     * on the UI thread.
     */
    List<FileItem> files;

    LoadMoreTask(ExplorerFragment owner, FileItem dir, int page) {
        this.owner = owner;
        this.dir = dir;
        params.put("page", page);
    }

    @Override
    protected Void doInBackground(Void... args) {
        try {
            files = owner.listingOptions.apply(FileSystemManager.getInstance().getFileSystemFor(dir.getPath()).listFiles(dir, null, params));
        } catch (Exception e) {
            files = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        owner.onPageLoaded(this);
    }
}
