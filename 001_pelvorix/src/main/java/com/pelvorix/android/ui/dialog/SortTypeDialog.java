package com.pelvorix.android.ui.dialog;

import android.widget.GridView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.Pair;
import com.pelvorix.android.view.BaseExplorerView;

/**
 * The sort choices as a grid of icons; a tap stores the chosen sort type and lists every window
 * again in that order.
 */
public class SortTypeDialog extends AppDialog {
    /**
     * Row of SortMenuAdapter (first) to sort type (second): 0 name, 1 size, 2 date, 3 type,
     * plus 4 for descending.
     */
    static final Pair[] sortTypes = {
            new Pair<Integer, Integer>(0, 0), new Pair<Integer, Integer>(1, 3),
            new Pair<Integer, Integer>(2, 1), new Pair<Integer, Integer>(3, 4),
            new Pair<Integer, Integer>(4, 7), new Pair<Integer, Integer>(5, 5),
            new Pair<Integer, Integer>(6, 2), new Pair<Integer, Integer>(7, 6)};

    final FileExplorerActivity activity;

    public SortTypeDialog(FileExplorerActivity activity) {
        super(activity);
        this.activity = activity;
        setTitle(activity.getString(R.string.action_sort));
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(new SortMenuAdapter(activity));
        grid.setOnItemClickListener(new SortItemClickListener(this));
        setContentView(grid);
    }

    void applySortType(int row) {
        int sortType = (Integer) sortTypes[row].second;
        AppContext.getInstance(activity).setSortType(sortType);
        for (BaseExplorerView view : activity.explorerViews) {
            view.setSortType(sortType);
        }
        dismiss();
    }
}
