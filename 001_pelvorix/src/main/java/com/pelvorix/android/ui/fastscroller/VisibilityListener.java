package com.pelvorix.android.ui.fastscroller;

/**
 * Interface to listen to scroller visibility state changes
 */
public interface VisibilityListener {

    /**
     * Receives a View visibility constant. The hide runnable passes View.INVISIBLE.
     */
    void onVisibilityChanged(int visibility);

}
