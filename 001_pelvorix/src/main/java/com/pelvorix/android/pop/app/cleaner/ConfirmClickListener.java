/*
 * Handles the yes button of the warning dialog from showCleanWarning, then carries out the action
 * the warning interrupted: reserving a whole group or toggling one item. In both cases the
 * activity's selected-size display is refreshed afterwards.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.content.DialogInterface;

import com.pelvorix.android.cleaner.JunkItem;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final JunkCleanAdapter adapter;
    final boolean markReserved;
    final JunkNode node;
    final JunkItem item;

    ConfirmClickListener(JunkCleanAdapter adapter, boolean markReserved, JunkNode node, JunkItem item) {
        this.adapter = adapter;
        this.markReserved = markReserved;
        this.node = node;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (markReserved) {
            adapter.reserveNode(node);
        } else {
            item.toggleCheckState();

            // Redraws the item's row and each ancestor's row so the group check boxes follow the
            // change; a node not in visibleNodes gives -1 and is skipped.
            JunkNode n = node;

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
