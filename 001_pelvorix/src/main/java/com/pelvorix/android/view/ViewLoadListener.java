package com.pelvorix.android.view;

/**
 * Told when an explorer view starts listing its folder and when the listing is shown.
 */
public interface ViewLoadListener {
    void onLoadStarted();

    void onLoadFinished(BaseExplorerView view, boolean isSearch);
}
