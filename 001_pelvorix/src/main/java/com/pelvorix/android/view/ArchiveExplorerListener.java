package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvorix.fs.FileItem;

/** A tap in an archive window: entries, folders too, go to the view's onFileClicked. */
class ArchiveExplorerListener implements OnItemClickListener {
    final ArchiveExplorerView owner;

    ArchiveExplorerListener(ArchiveExplorerView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView parent, View v, int position) {
        FileItem item = owner.getItem(position);
        if (item != null) {
            owner.onFileClicked(item, v, position);
        }
    }
}
