/*
 * Builds a keyed set of three toolbar entries, paste, new and cancel. Each is a ViewInfo with its
 * icon, label and a listener bound to this set's activity.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.Hashtable;

public class ToolbarMenuItems extends MenuSet {
    FileExplorerActivity activity = null;

    public ToolbarMenuItems(FileExplorerActivity a) {
        this.activity = a;
        // menuKeys lists the keys in order, since the table itself is unordered.
        this.menuKeys = new String[]{"paste", "new", "cancel"};
        buildItems();
    }

    public void buildItems() {
        // Each call replaces the table, so rebuilding drops the earlier items.
        this.menuItems = new Hashtable<>();
        this.menuItems.put("paste", new ViewInfo(R.drawable.toolbar_paste, this.activity.getString(R.string.action_paste)).setOnMenuItemClickListener(new PasteItemListener(this)));
        this.menuItems.put("new", new ViewInfo(R.drawable.toolbar_new, this.activity.getString(R.string.action_new)).setOnMenuItemClickListener(new NewItemListener(this)));
        this.menuItems.put("cancel", new ViewInfo(R.drawable.toolbar_cancel, this.activity.getString(R.string.action_close)).setOnMenuItemClickListener(new CloseItemListener(this)));
    }
}
