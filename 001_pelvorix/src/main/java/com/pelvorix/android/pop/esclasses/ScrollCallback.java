package com.pelvorix.android.pop.esclasses;

/**
 * Told by ESScrollView where a scroll has left it: at the top, at the bottom or in between.
 */
public interface ScrollCallback {
    void onScrollToTop();

    void onScrollToBottom();

    void onScrollToMiddle();
}
