package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;

import com.pelvorix.android.ui.adapter.SortItemAdapter;

/**
 * A dialog of options: rows of primary options (told to primaryListener by index) over a section
 * of sort orders (told to secondaryListener). Subclasses build the content in buildContent.
 */
public abstract class BaseOptionsDialog extends AppDialog {
    protected View contentView;
    protected View firstRow;
    protected View secondRow;
    protected View thirdRow;
    protected View sortContainer;
    protected View sortFirstRow;
    protected View sortSecondRow;
    protected SortItemAdapter sortAdapter;
    OnOptionSelectedListener primaryListener;
    OnSecondaryOptionSelectedListener secondaryListener;

    public BaseOptionsDialog(Context context) {
        super(context);
        buildContent();
    }

    protected abstract void buildContent();

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.primaryListener = listener;
    }

    public void setOnSecondaryOptionSelectedListener(OnSecondaryOptionSelectedListener listener) {
        this.secondaryListener = listener;
    }

    /**
     * The sort adapter fills the row of sort order index, and a tap on it is told as that index.
     */
    protected void bindSortItem(View row, int index) {
        sortAdapter.getView(index, row, null).setOnClickListener(new SecondaryItemClickListener(this, index));
    }

    /**
     * Marks the sort row at position (1 for the first) as chosen.
     */
    protected void selectOption(int position) {
        View row = position == 1 ? sortFirstRow : position == 2 ? sortSecondRow : null;
        if (row != null) {
            row.setSelected(true);
        }
    }
}
