/*
 * Lists string options in ArrayAdapter's stock rows, adding a left icon per row and, for a
 * checkable list, a check on one row; the constructor fixes the icons, the checked position and
 * the layout.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

/**
 * A list of options, each with its icon when icons are given; when checkable, the option at
 * checked shows as chosen.
 */
public class OptionListAdapter extends ArrayAdapter<String> {
    private final int[] icons;
    private final int checked;
    private final boolean checkable;

    public OptionListAdapter(Context context, int[] icons, String[] options, int checked, boolean checkable) {
        // The single-choice stock layout is a CheckedTextView, which getView casts to only when
        // checkable.
        super(context, checkable ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                options);
        this.icons = icons;
        this.checked = checked;
        this.checkable = checkable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (icons != null) {
            // icons is indexed by position, so it needs an entry for every option.
            view.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
        }
        // A checked value matching no position, such as -1, leaves every row unchecked.
        if (checkable) {
            ((CheckedTextView) view).setChecked(position == checked);
        }
        return view;
    }
}
