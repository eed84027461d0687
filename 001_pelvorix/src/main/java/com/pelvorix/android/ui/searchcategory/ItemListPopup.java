/*
 * Lists the given items by title in a popup dropped below the anchor view. The constructor copies
 * the items and builds their titles in the same order, so the ItemPickListener it installs can map
 * a tapped row's position straight back to its item; show opens the popup.
 */
package com.pelvorix.android.ui.searchcategory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A dropdown list of items under an anchor; a tap closes it and runs the item.
 */
public class ItemListPopup extends PopupWindow {
    final List<ViewInfo> items;
    private final View anchor;
    final ListView list;

    public ItemListPopup(Context context, View anchor, List items) {
        super(context);
        this.anchor = anchor;
        // A copy, so later changes to the caller's list cannot shift the positions that taps look
        // up.
        this.items = new ArrayList<ViewInfo>(items);
        List<CharSequence> titles = new ArrayList<CharSequence>();
        for (ViewInfo item : this.items) {
            titles.add(item.getTitle() != null ? item.getTitle() : context.getString(item.getTitleResId()));
        }
        list = new ListView(context);
        list.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new ItemPickListener(this));
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Focusable with outside touches allowed: a tap outside the list closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show() {
        showAsDropDown(anchor);
    }

    public ListView getListView() {
        return list;
    }
}
