package com.pelvorix.android.widget;

/**
 * Told how a paged view moves: a drag starts, the pages slide, a page is picked, and the slide
 * settles on it.
 */
public interface PageChangeListener {
    /** A drag began on page position. */
    void onScrollStarted(int position);

    /** Pages slide: offset in -1..1 of a page from position. */
    void onPageScrolled(int position, float positionOffset);

    /** The page the slide heads for. */
    void onPageSelected(int position);

    /** The slide settled on page position. */
    void onScrollFinished(int position);

    /** 0 idle, 1 dragged by the finger, 2 settling. */
    default void onScrollStateChanged(int state) {
    }

    /** The page already shown was picked again. */
    default void onPageReselected(int position) {
    }
}
