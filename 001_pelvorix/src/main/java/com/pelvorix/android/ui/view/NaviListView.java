package com.pelvorix.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * A grouped list shown with every group open; the adapter is a BaseExpandableListAdapter.
 */
public class NaviListView extends ExpandableListView {

    public NaviListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        expandAll();
    }

    /**
     * Shows the adapter's groups and entries again, every group open.
     */
    public void refresh() {
        ((BaseExpandableListAdapter) getExpandableListAdapter()).notifyDataSetChanged();
        expandAll();
    }

    private void expandAll() {
        for (int i = 0; i < getExpandableListAdapter().getGroupCount(); i++) {
            expandGroup(i);
        }
    }
}
