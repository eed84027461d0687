package com.pelvorix.android.pop.app.diskusage;

import android.app.Activity;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ViewLoadListener;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.util.List;

/**
 * The window that shows what takes the space of a folder (du:// paths). Deleting from it asks
 * and deletes as the explorer does.
 */
public class DiskUsageFragment extends BaseExplorerView {
    public DiskUsageFragment(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
    }

    public void deleteFiles(List<FileItem> files) {
        ((FileExplorerActivity) activity).deleteFiles(files);
    }
}
