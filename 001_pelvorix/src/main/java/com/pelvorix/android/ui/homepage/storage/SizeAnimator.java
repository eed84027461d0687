package com.pelvorix.android.ui.homepage.storage;

import com.pelvorix.android.ui.homepage.blockitem.StorageBlockItem;

/**
 * Animates the progress in 50 frames 10 ms apart; the total stays fixed and only the available
 * value moves.
 */
class SizeAnimator implements Runnable {
    DeviceBlock owner;
    StorageInfo info;
    StorageBlockItem block;

    SizeAnimator(DeviceBlock owner, StorageInfo info, StorageBlockItem block) {
        this.owner = owner;
        this.info = info;
        this.block = block;
    }

    public void run() {
        long total = this.info.total;
        long free = this.info.free;
        int frame = 1;

        while (frame <= 50) {
            // Uses a decelerating curve: frame 25 shows about 62% of free, and frame 50 shows
            // free, within float precision.
            long value = (long) ((float) free * this.owner.interpolator.getInterpolation((float) frame * 1.0F / 50.0F));
            this.owner.handler.post(new SizeUpdater(this, value, total));

            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ++frame;
        }

    }
}
