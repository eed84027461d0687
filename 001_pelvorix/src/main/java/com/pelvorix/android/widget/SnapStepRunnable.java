package com.pelvorix.android.widget;

import android.support.v4.view.ViewCompat;

/** Moves a slide on by one frame and asks for the next. */
class SnapStepRunnable implements Runnable {
    final ThumbContentViewSwitcher switcher;

    SnapStepRunnable(ThumbContentViewSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void run() {
        if (switcher.stepSnap()) {
            ViewCompat.postOnAnimation(switcher, this);
        }
    }
}
