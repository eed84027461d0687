/*
 * Shows exactly three cells from one layout and marks the cell whose position equals selectedIndex
 * as selected. Subclasses set selectedIndex in updateSelectedIndex. The cells carry no data:
 * getItem is null and ids are positions.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvorix.android.pop.prp.R;

/**
 * The cells of a row of options; the cell at selectedIndex is shown as chosen. Subclasses decide
 * which one that is.
 */
public abstract class GridItemAdapter extends BaseAdapter {
    protected final Context context;
    /**
     * Starts at 0, so the first cell shows as chosen until a subclass sets it.
     */
    protected int selectedIndex;

    public GridItemAdapter(Context context) {
        this.context = context;
    }

    public abstract void updateSelectedIndex();

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.dialog_grid_item, parent, false);
        // Set on every bind, so a reused cell does not keep an old selection.
        cell.setSelected(position == selectedIndex);
        return cell;
    }
}
