/*
 * Builds a dialog with four text fields and hands their values to the activity's shared
 * searchFilter, then has every window list again. Confirm and Clear share one
 * FilterButtonListener, which calls apply or clear. Cancel only closes the dialog.
 */
package com.pelvorix.android.pop.view;

import android.view.View;
import android.widget.EditText;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

/**
 * Asks what the windows should list: names containing a text, a size range in KB and how many
 * days back the items may have been modified; Clear lists everything again.
 */
class FilterDialog extends AppDialog {
    final FileExplorerActivity activity;
    private final EditText nameText;
    private final EditText minSizeText;
    private final EditText maxSizeText;
    private final EditText daysText;

    FilterDialog(FileExplorerActivity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflaterProvider.from(activity).inflate(R.layout.filter_dialog, null);
        nameText = (EditText) view.findViewById(R.id.filter_name);
        minSizeText = (EditText) view.findViewById(R.id.filter_min_size);
        maxSizeText = (EditText) view.findViewById(R.id.filter_max_size);
        daysText = (EditText) view.findViewById(R.id.filter_days);
        setTitle(activity.getString(R.string.action_filter));
        setContentView(view);
        FilterButtonListener listener = new FilterButtonListener(this);
        setConfirmButton(activity.getString(R.string.confirm_ok), listener);
        setMiddleButton(activity.getString(R.string.action_clear), listener);
        setCancelButton(activity.getString(R.string.confirm_cancel), null);
    }

    /**
     * Sets the search filter from the fields; empty fields set nothing.
     */
    void apply() {
        SearchFilter filter = activity.searchFilter;
        // Resetting first keeps an earlier date range when the days field is now empty, since
        // setDateRange is only called for a number.
        filter.reset();
        filter.setQuery(nameText.getText().toString());
        long min = number(minSizeText);
        long max = number(maxSizeText);
        // Sizes are typed in KB and passed as bytes, with -1 for an empty bound: min 10 and an
        // empty max give setSizeRange(10240, -1).
        filter.setSizeRange(min < 0 ? -1 : min * 1024, max < 0 ? -1 : max * 1024);
        long days = number(daysText);
        if (days >= 0) {
            // Because days is a long, the product cannot overflow int: 3 days gives now minus
            // 259,200,000 ms as the lower bound, with no upper bound.
            filter.setDateRange(System.currentTimeMillis() - days * 24 * 3600 * 1000, -1);
        }
        activity.relistWindows();
    }

    void clear() {
        activity.searchFilter.reset();
        activity.relistWindows();
    }

    /**
     * Empty or non-numeric text yields -1, and a typed negative number is treated the same way by
     * the callers' checks.
     */
    private static long number(EditText field) {
        String text = field.getText().toString().trim();
        try {
            return text.length() == 0 ? -1 : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
