/*
 * Row tap handler used by every row: it reads the node back from the view tag, toggles expansion
 * for a root, and opens the details dialog for a child.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.view.View;

import com.pelvorix.android.cleaner.JunkItem;

class ItemClickListener implements View.OnClickListener {
    final JunkCleanAdapter adapter;

    ItemClickListener(JunkCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        JunkNode node = (JunkNode) v.getTag();

        if (node.root) {
            if (node.expanded) {
                adapter.collapseNode(node);
            } else {
                adapter.expandNode(node, false);
            }
            // Redraws the group row so its arrow and divider match the new expansion state.
            adapter.notifyItemChanged(node.position);
        } else {
            JunkItem item = node.item;
            adapter.openItemDetails(item);
        }
    }
}
