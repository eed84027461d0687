/*
 * Passes selection changes on to another listener, but replaces the reported items with the
 * owner's full current selection, so the items argument is never used.
 */
package com.pelvorix.android.view;

import java.util.List;

import com.pelvorix.fs.FileItem;

class ListLoadCallback implements SelectionListener<FileItem> {
    final SelectionListener listener;
    final NetworkView owner;

    ListLoadCallback(NetworkView networkView, SelectionListener listener) {
        owner = networkView;
        this.listener = listener;
    }

    @Override
    public void onSelectionChanged(List<FileItem> items) {
        listener.onSelectionChanged(owner.getSelectedItems());
    }
}
