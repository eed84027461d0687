/*
 * Applies the threshold and memory reading gathered by MemoryThresholdThread to the floating
 * button when run through post.
 */
package com.pelvorix.android.ui.controller;

class WarnPercentUpdater implements Runnable {
    final MemoryThresholdThread thread;

    WarnPercentUpdater(MemoryThresholdThread memoryThresholdThread, float warnPercent, float memoryPercent) {
        this.thread = memoryThresholdThread;
        this.warnPercent = warnPercent;
        this.memoryPercent = memoryPercent;
    }

    final float memoryPercent;
    final float warnPercent;

    @Override
    public void run() {
        // The threshold goes in before the reading, so updatePercent already sees the new ratio.
        this.thread.helper.floatingButton.setWarnPercent(this.warnPercent);
        this.thread.helper.floatingButton.updatePercent(this.memoryPercent);
    }
}
