package com.pelvorix.android.pop.app.editor;

/**
 * Told when an ObservableScrollView scrolls.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy);
}
