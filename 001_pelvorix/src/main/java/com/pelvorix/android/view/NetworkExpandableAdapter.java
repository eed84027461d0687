/*
 * Shows the owner's groups list as an expandable list in which each group has exactly one child:
 * the root view of the group's explorer view. Group headers come from a title layout and show the
 * title with the view's file count. Each header stores its label TextView back into the GroupItem
 * so the count can be updated later. The indicator icon follows the expanded state. The adapter
 * holds no data of its own; every call reads the owner's list at that moment.
 */
package com.pelvorix.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

class NetworkExpandableAdapter extends BaseExpandableListAdapter {
    final NetworkView owner;
    NetworkExpandableAdapter(NetworkView networkView) {
        owner = networkView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        GroupItem group = owner.groups.get(groupPosition);
        return group.item;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child has id 0, which matches one child per group and hasStableIds returning
        // false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupItem group = owner.groups.get(groupPosition);
        // convertView is ignored; the child is always the explorer view's own root, or null when
        // the group has no view.
        return group.item != null ? group.item.getRootView() : null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    public GroupItem getItemAt(int groupPosition) {
        return owner.groups.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getItemAt(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return owner.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        // A recycled header view is reused, and a new one is inflated only when none is given.
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflaterProvider.from(owner.activity)
                    .inflate(R.layout.my_network_item_title, null);
        }
        GroupItem item = getItemAt(groupPosition);
        TextView textView = (TextView) view.findViewById(R.id.label);
        textView.setTextColor(owner.activity.getResources().getColor(R.color.popupbox_button_text_2));
        if (item != null) {
            textView.setText(item.title + " (" + item.item.getFileCount() + ")");
        }
        // Keeping the label lets LabelUpdater change the count later without rebinding the header.
        item.label = textView;
        ImageView imageView = (ImageView) view.findViewById(R.id.indicator);
        if (isExpanded) {
            imageView.setImageDrawable(owner.expandedIcon);
        } else {
            imageView.setImageDrawable(owner.collapsedIcon);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
