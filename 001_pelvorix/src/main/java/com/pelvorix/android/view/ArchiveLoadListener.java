package com.pelvorix.android.view;

/** Told when an archive window has read its archive (or failed to). */
public interface ArchiveLoadListener {
    void onArchiveLoaded(ArchiveExplorerView view, boolean success);
}
