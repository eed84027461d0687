/*
 * Row click handler that defers its work by 100 ms, posting a DelayedFolderActionRunnable to the
 * clicked view.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class ItemPostClickListener implements View.OnClickListener {
    final RemnantExpandableAdapter adapter;

    ItemPostClickListener(RemnantExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        view.postDelayed(new DelayedFolderActionRunnable(this, view), 100L);
    }
}
