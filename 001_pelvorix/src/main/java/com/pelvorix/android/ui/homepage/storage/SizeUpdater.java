package com.pelvorix.android.ui.homepage.storage;

/**
 * Posted to the owner's handler; applies one frame's progress value together with the fixed free
 * value.
 */
class SizeUpdater implements Runnable {
    SizeAnimator owner;
    long value;
    long freeValue;

    SizeUpdater(SizeAnimator owner, long value, long freeValue) {
        this.owner = owner;
        this.value = value;
        this.freeValue = freeValue;
    }

    public void run() {
        this.owner.block.setProgress(this.value, this.freeValue);
    }
}
