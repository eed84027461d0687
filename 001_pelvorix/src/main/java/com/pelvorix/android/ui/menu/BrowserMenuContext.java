package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.LinkedHashMap;

/**
 * The actions offered on the explorer's selected items, by key in display order.
 */
public class BrowserMenuContext extends MenuSet {
    public final FileExplorerActivity activity;

    public BrowserMenuContext(FileExplorerActivity activity) {
        this.activity = activity;
    }

    /** Builds the action entries. */
    public void init() {
        menuItems = new LinkedHashMap<String, ViewInfo>();
        menuKeys = new String[0];
    }

    /** Readies the entries for the current selection. */
    public void prepare() {
    }

    /** The keys of the actions that apply now, in display order. */
    public String[] getItemKeys() {
        return getEnabledKeys();
    }
}
