/*
 * Runs one folder listing as an AsyncTask: doInBackground lists path through the FileManager
 * singleton and filters the entries with options, then onPostExecute, on the UI thread, passes the
 * result and the task itself to the owner.
 */
package com.pelvorix.android.view;

import android.os.AsyncTask;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileListResult;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.util.List;

/**
 * Lists a folder off the UI thread and hands the shown items to the view that asked.
 */
class FolderLoadTask extends AsyncTask<Void, Void, FileListResult> {
    final BaseExplorerView owner;
    final String path;
    final ListingOptions options;

    FolderLoadTask(BaseExplorerView owner, String path, ListingOptions options) {
        this.owner = owner;
        this.path = path;
        this.options = options;
    }

    @Override
    protected FileListResult doInBackground(Void... params) {
        // A failure in the listing or in options.apply yields a result with null files and the
        // exception, so the owner is still called either way.
        try {
            List<FileItem> files = FileManager.getInstance().listFiles(path);
            return new FileListResult(path, options.apply(files), null);
        } catch (Exception e) {
            return new FileListResult(path, null, e);
        }
    }

    @Override
    protected void onPostExecute(FileListResult result) {
        owner.onLoadFinished(this, result);
    }
}
