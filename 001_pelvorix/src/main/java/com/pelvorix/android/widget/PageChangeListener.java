package com.pelvorix.android.widget;

/**
 * Told how a pager of views moves: a scroll starts, goes on (with the page's offset), settles; a
 * page becomes selected, or the selected page is picked again. Listeners take what they need.
 */
public interface PageChangeListener {
    default void onScrollStarted(int position) {
    }

    default void onPageScrolled(int position, float positionOffset) {
    }

    default void onScrollFinished(int position) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageReselected(int position) {
    }
}
