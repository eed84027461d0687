/*
 * Removes each group whose view is marked expanded and already lists at least one file.
 */
package com.pelvorix.android.view;

class StaleEntryRemover implements Runnable {
    final NetworkView owner;
    StaleEntryRemover(NetworkView networkView) {
        owner = networkView;
    }

    @Override
    public void run() {
        for (int index = 0; index < owner.groups.size(); index++) {
            GroupItem group = owner.groups.get(index);
            if (owner.expandStore.isExpanded(group.item.getRootPath()) && group.item.getFileCount() > 0) {
                // The post-decrement checks the same index again, because the next group moves
                // into it after a removal.
                NetworkView.removeGroupAt(owner, index--);
            }
        }

    }
}
