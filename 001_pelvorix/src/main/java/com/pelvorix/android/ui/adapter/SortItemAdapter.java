/*
 * Offers the two sort orders as dialog rows, each built from the parallel ICONS, TITLES and
 * SORT_TYPES arrays at the same position. getItem gives the sort type rather than a row object. A
 * row is marked selected by comparing its type with the one stored in AppContext.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;

/**
 * The sort orders of an options dialog: 0 newest first, 1 by name. The one in force is shown as
 * chosen.
 */
public class SortItemAdapter extends BaseAdapter {
    // the sort type (AppContext) of each order: 6 date descending, 0 name
    public static final int[] SORT_TYPES = {6, 0};
    /**
     * ICONS and TITLES must keep the length and order of SORT_TYPES, since getCount reads only
     * SORT_TYPES.
     */
    private static final int[] ICONS = {R.drawable.toolbar_sort_date_descending, R.drawable.toolbar_sort_name_ascending};
    private static final int[] TITLES = {R.string.sort_by_modify, R.string.sort_by_name};

    private final Context context;

    public SortItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return SORT_TYPES.length;
    }

    @Override
    public Object getItem(int position) {
        return SORT_TYPES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.dialog_sort_item, parent, false);
        ((ImageView) row.findViewById(R.id.icon)).setImageDrawable(ThemeHelper.getInstance(context).getDrawable(ICONS[position]));
        ((TextView) row.findViewById(R.id.label)).setText(TITLES[position]);
        // Read on every bind, so a changed sort type shows on the next redraw; a stored type that
        // is neither 6 nor 0 selects no row.
        row.setSelected(AppContext.getInstance(context).getSortType() == SORT_TYPES[position]);
        return row;
    }
}
