/*
 * Marks the group at the given position as expanded in expandStore, keyed by its explorer view's
 * root path rather than its index.
 */
package com.pelvorix.android.view;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final NetworkView owner;

    GroupExpandListener(NetworkView networkView) {
        owner = networkView;
    }

    @Override
    public void onGroupExpand(int paramInt) {
        owner.expandStore.setExpanded(owner.groups.get(paramInt).item.getRootPath(), true);
    }
}
