/*
 * Handles taps on an item row's check area. A type 5 item shows the warning dialog until the
 * dialog has been shown once; any other tap toggles the item's check state. Both paths end by
 * refreshing the activity's selected size.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.view.View;

import com.pelvorix.android.cleaner.JunkItem;

class ItemCheckListener implements View.OnClickListener {

    final JunkCleanAdapter adapter;
    final JunkNode node;

    ItemCheckListener(JunkCleanAdapter adapter, JunkNode node) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        JunkItem item = node.item;

        // Passing false tells the confirm handler to toggle this one item rather than reserve a
        // group.
        if (item.getType() == 5
                && !adapter.warningShown) {
            adapter.showCleanWarning(node, false);
        } else {
            item.toggleCheckState();

            JunkNode n = node;

            // Refresh the item and all its ancestors
            do {
                int pos = adapter.visibleNodes.indexOf(n);
                if (pos >= 0) {
                    adapter.notifyItemChanged(pos);
                }
                n = n.parent;
            } while (n != null);
        }

        adapter.refreshCleanerActivity();
    }
}
