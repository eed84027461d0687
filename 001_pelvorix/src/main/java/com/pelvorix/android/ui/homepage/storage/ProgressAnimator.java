/*
 * Counts a CountBlockItem up to step over 20 frames about 15 ms apart, posting each frame's value
 * to the owner's handler as a ProgressUpdater. For example, step 40 shows 2, 4, and so on up to
 * 40, with each value truncated toward zero.
 */
package com.pelvorix.android.ui.homepage.storage;

import com.pelvorix.android.ui.homepage.blockitem.CountBlockItem;

class ProgressAnimator implements Runnable {
    int step;
    CountBlockItem block;
    CategoryBlock owner;

    ProgressAnimator(CategoryBlock owner, int step, CountBlockItem block) {
        this.owner = owner;
        this.step = step;
        this.block = block;
    }

    public void run() {
        int frame = 1;

        while (frame <= 20) {
            int target = this.step;
            float position = (float) frame;
            this.owner.handler.post(new ProgressUpdater(this, (int) ((position * 1.0F / 20.0F) * (float) target)));

            try {
                Thread.sleep(15L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ++frame;
        }

    }
}
