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
    private ExpandableListAdapter adapter;

    public NaviListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }

    /**
     * Shows the adapter's groups and entries again, every group open.
     */
    public void refresh() {
        ((BaseExpandableListAdapter) adapter).notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }
}
