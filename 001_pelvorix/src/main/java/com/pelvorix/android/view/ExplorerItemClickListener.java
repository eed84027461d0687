package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvorix.fs.FileItem;

/**
 * A tap outside selection mode: a folder opens in the same window, a file is opened.
 */
class ExplorerItemClickListener implements OnItemClickListener {
    final BaseExplorerView owner;

    ExplorerItemClickListener(BaseExplorerView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView parent, View v, int position) {
        FileItem item = owner.getItem(position);
        if (item == null) {
            return;
        }
        if (item.getFileType().isDirectory()) {
            owner.browseTo(item.getAbsolutePath());
        } else {
            owner.onFileClicked(item, v, position);
        }
    }
}
