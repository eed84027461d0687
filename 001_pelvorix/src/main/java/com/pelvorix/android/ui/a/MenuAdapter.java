/*
 * Backs an expandable list with two parallel lists: groups holds the titles and children, at the
 * same index, each group's entries. addGroup appends to both and returns the stored entry list, so
 * subclasses can fill it directly. Views reuse convertView when given and show plain text from
 * platform layouts.
 */
package com.pelvorix.android.ui.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu in groups, each a title over its entries; a group may have no entries of its own.
 */
public class MenuAdapter extends BaseExpandableListAdapter {
    public final Context context;
    protected final List<String> groups = new ArrayList<String>();
    /**
     * Must stay the same length as groups, since index i of both describes the same group.
     */
    protected final List<List<MenuItem2>> children = new ArrayList<List<MenuItem2>>();

    public MenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * The returned list is the stored one, so adding to it later changes the menu.
     */
    protected List<MenuItem2> addGroup(String title) {
        List<MenuItem2> items = new ArrayList<MenuItem2>();
        groups.add(title);
        children.add(items);
        return items;
    }

    public MenuItem2 getChildItem(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which change when groups are added, so hasStableIds answers
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within their group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast relies on a reused view having come from this same layout, whose root is a
        // TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(groups.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getChildItem(groupPosition, childPosition).title);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
