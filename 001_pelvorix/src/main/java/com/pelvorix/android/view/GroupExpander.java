/*
 * Expands the owner's list group at a fixed index when run; the index is captured at construction
 * and not checked again.
 */
package com.pelvorix.android.view;

class GroupExpander
        implements Runnable {
    final int groupIndex;
    final NetworkView owner;

    GroupExpander(NetworkView networkView, int groupIndex) {
        owner = networkView;
        this.groupIndex = groupIndex;
    }

    @Override
    public void run() {
        owner.listView.expandGroup(groupIndex);
    }
}
