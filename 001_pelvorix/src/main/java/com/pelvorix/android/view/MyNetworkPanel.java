/*
 * Network panel explorer view. It lists with a new ListingOptions sorted by the given comparator,
 * shows a four-column grid, and takes select mode from the owning NetworkView.
 */
package com.pelvorix.android.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.util.comparator.StringComparator;
import com.pelvorix.fs.util.listing.ListingOptions;

class MyNetworkPanel extends BaseExplorerView {
    final NetworkView owner;

    public MyNetworkPanel(NetworkView view, Activity activity, StringComparator comparator, ViewLoadListener callback) {
        super(activity, new ListingOptions(), callback);
        listingOptions.comparator = comparator;
        owner = view;
    }

    @Override
    protected GridLayoutManager createLayoutManager() {
        return new ExplorerGridLayoutManager(activity, 4);
    }

    @Override
    public boolean isSelectMode() {
        return owner.isSelectMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_grid_for_my_network;
    }

    /**
     * Path updates from outside are ignored; only listCurrentDir calls the base updatePath, with
     * null, after each listing.
     */
    @Override
    public void updatePath(String paramString) {
    }

    /**
     * The view mode is fixed, so requests to change it are dropped.
     */
    @Override
    public void setViewMode(int paramInt) {
    }

    @Override
    public void listCurrentDir(boolean force) {
        super.listCurrentDir(force);
        super.updatePath((String) null);
    }
}
