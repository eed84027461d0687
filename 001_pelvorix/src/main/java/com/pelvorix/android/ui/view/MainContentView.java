package com.pelvorix.android.ui.view;

/**
 * The explorer's main content, the windows' pager, which the bottom toolbar belongs to.
 */
public interface MainContentView {
}
