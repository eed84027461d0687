package com.pelvorix.android.ui.homepage.storage;

/**
 * Posted to the owner's handler; applies one frame's progress value together with the fixed total
 * value.
 */
class SizeUpdater implements Runnable {
    SizeAnimator owner;
    long value;
    long totalValue;

    SizeUpdater(SizeAnimator owner, long value, long totalValue) {
        this.owner = owner;
        this.value = value;
        this.totalValue = totalValue;
    }

    public void run() {
        this.owner.block.setProgress(this.value, this.totalValue);
    }
}
