/*
 * Opens the tapped grid entry by looking up its FileItem in the RecyclerView's GridAdapter and
 * passing its absolute path to the current FileExplorerActivity.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;

class FileItemClickListener implements OnItemClickListener {
    final NetworkView owner;
    FileItemClickListener(NetworkView networkView) {
        owner = networkView;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        GridAdapter adapter = (GridAdapter) parent.getAdapter();
        // Each step is null-checked, so a missing adapter, item or activity instance makes the
        // click do nothing.
        if (adapter != null) {
            FileItem item = (FileItem) adapter.getItem(position);
            if (item != null) {
                FileExplorerActivity instance = FileExplorerActivity.getInstance();
                if (instance != null) {
                    instance.openPath(item.getAbsolutePath());
                }
            }
        }
    }
}
