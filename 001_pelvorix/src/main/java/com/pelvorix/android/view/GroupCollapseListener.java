/*
 * Marks a group as collapsed in the owner's expandStore, keyed by the root path of the group's
 * explorer view rather than its position.
 */
package com.pelvorix.android.view;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final NetworkView owner;

    GroupCollapseListener(NetworkView networkView) {
        owner = networkView;
    }

    @Override
    public void onGroupCollapse(int paramInt) {
        owner.expandStore.setExpanded(owner.groups.get(paramInt).item.getRootPath(), false);
    }
}
