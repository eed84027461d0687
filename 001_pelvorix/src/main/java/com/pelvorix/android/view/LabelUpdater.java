/*
 * Sets the header label of each group whose explorer view is this item to the title plus the
 * current file count, for example "title (3)".
 */
package com.pelvorix.android.view;

class LabelUpdater implements Runnable {
    final BaseExplorerView item;
    final RefreshCallback owner;

    LabelUpdater(RefreshCallback refreshCallback, BaseExplorerView explorerView) {
        owner = refreshCallback;
        item = explorerView;
    }

    @Override
    public void run() {
        for (GroupItem group : owner.owner.groups) {
            // Groups are matched by reference, and a group whose label has not been drawn yet is
            // skipped.
            if (item == group.item) {
                if (group.label != null) {
                    group.label.setText(group.title + " (" + item.getFileCount() + ")");
                }
            }
        }
    }
}
