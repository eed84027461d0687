/*
 * Sets one animation frame's count on the animator's block; runs on the owner's handler thread.
 */
package com.pelvorix.android.ui.homepage.storage;

class ProgressUpdater implements Runnable {
    ProgressAnimator animator;
    int value;

    ProgressUpdater(ProgressAnimator animator, int value) {
        this.animator = animator;
        this.value = value;
    }

    public void run() {
        this.animator.block.setCount(this.value);
    }
}
