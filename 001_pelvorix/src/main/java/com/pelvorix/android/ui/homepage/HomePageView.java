package com.pelvorix.android.ui.homepage;

import android.app.Activity;

import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ViewLoadListener;
import com.pelvorix.fs.util.listing.ListingOptions;

/**
 * The home page window. Its content is not written yet: the type only marks the window that
 * searching leaves out of the search options.
 */
public abstract class HomePageView extends BaseExplorerView {
    protected HomePageView(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
    }
}
