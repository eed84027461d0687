package com.pelvorix.android.widget;

/**
 * Told when a ControllableAppBarLayout becomes expanded, collapsed or in between.
 */
public interface OnStateChangeListener {
    void onStateChanged(ControllableAppBarLayout.State state);
}
