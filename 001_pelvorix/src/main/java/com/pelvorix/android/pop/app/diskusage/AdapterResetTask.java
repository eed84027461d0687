/*
 * Runnable that, when the fragment has a file adapter, clears its data and attaches it to the
 * recycler view again; otherwise it does nothing.
 */
package com.pelvorix.android.pop.app.diskusage;

class AdapterResetTask implements Runnable {
    final DiskUsageFragment fragment;

    AdapterResetTask(DiskUsageFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (this.fragment.fileAdapter != null) {
            this.fragment.fileAdapter.setData(null);
            this.fragment.recyclerView.setAdapter(this.fragment.fileAdapter);
        }
    }
}
