package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * A tap on an entry of the tools drawer closes the drawer and runs the entry; an entry with only
 * a switch is changed by its switch.
 */
class ToolsChildClickListener implements ExpandableListView.OnChildClickListener {
    final ToolsAdapter adapter;

    ToolsChildClickListener(ToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        MenuItem item = adapter.getChild(groupPosition, childPosition);
        if (item.listener != null) {
            adapter.activity.closeDrawer();
            item.listener.onClick(v);
        }
        return true;
    }
}
