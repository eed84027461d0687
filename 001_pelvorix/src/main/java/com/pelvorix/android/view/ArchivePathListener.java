package com.pelvorix.android.view;

/** Tells the window's load listener that the archive window shows another place. */
class ArchivePathListener {
    final ArchiveExplorerView owner;

    ArchivePathListener(ArchiveExplorerView owner) {
        this.owner = owner;
    }

    void onPathChanged(String path, boolean loaded) {
        ViewLoadListener listener = ((BaseExplorerView) owner).loadListener;
        if (listener != null) {
            listener.onLoadFinished(owner, false);
        }
    }
}
