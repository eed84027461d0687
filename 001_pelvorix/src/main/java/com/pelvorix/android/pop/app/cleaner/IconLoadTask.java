/*
 * Queued on the adapter's icon executor each time an item row is bound. On that thread it only
 * posts an IconApplyTask to mainHandler, which fetches and sets the icon.
 */
package com.pelvorix.android.pop.app.cleaner;

import com.pelvorix.android.pop.app.cleaner.holder.CleanViewHolder;

class IconLoadTask implements Runnable {
    final JunkCleanAdapter adapter;
    final JunkNode node;
    final CleanViewHolder holder;

    IconLoadTask(JunkCleanAdapter adapter, JunkNode node, CleanViewHolder holder) {
        this.adapter = adapter;
        this.node = node;
        this.holder = holder;
    }

    @Override
    public void run() {
        adapter.mainHandler.post(new IconApplyTask(this));
    }
}
