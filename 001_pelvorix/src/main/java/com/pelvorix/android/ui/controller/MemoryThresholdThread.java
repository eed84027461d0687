/*
 * Reads the memory warning threshold and current memory usage off the calling thread, then posts
 * both through the floating button for WarnPercentUpdater to apply.
 */
package com.pelvorix.android.ui.controller;

import com.pelvorix.android.cleaner.scan.memory.MemoryUsage;
import com.pelvorix.android.config.PreferenceStore;

class MemoryThresholdThread extends Thread {
    final FloatingButtonThemer helper;

    MemoryThresholdThread(FloatingButtonThemer floatingButtonThemer) {
        this.helper = floatingButtonThemer;
    }

    @Override
    public void run() {
        float warnPercent = (float) PreferenceStore.getInt("Cleaner_Mem_Threshold_Percent", 70);
        // The preference stores a whole percent, so 70 becomes 0.7 to match the button's warn
        // ratio.
        float warnPercent2 = warnPercent / 100.0f;
        float memoryPercentage = MemoryUsage.getUsedPercent(this.helper.activity);
        this.helper.floatingButton.post(new WarnPercentUpdater(this, warnPercent2, memoryPercentage));
    }
}
