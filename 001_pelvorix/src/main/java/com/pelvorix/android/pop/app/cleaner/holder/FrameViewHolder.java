/*
 * Caches a group header's child views by id at construction, for binding without repeated lookups.
 * The ids junk_title, junk_size, junk_check_area and junk_check are shared with CleanViewHolder,
 * so the views behind them must match both holders' casts.
 */
package com.pelvorix.android.pop.app.cleaner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.TriStateCheckBox;

/**
 * A junk group's header row (junk_clean_frame).
 */
public class FrameViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView sizeText;
    public final ImageView arrowImage;
    public final View checkArea;
    public final TriStateCheckBox checkBox;
    /**
     * divider is held as a plain View, so any widget can serve as it.
     */
    public final View divider;

    public FrameViewHolder(View view) {
        super(view);
        titleText = (TextView) view.findViewById(R.id.junk_title);
        sizeText = (TextView) view.findViewById(R.id.junk_size);
        arrowImage = (ImageView) view.findViewById(R.id.junk_arrow);
        checkArea = view.findViewById(R.id.junk_check_area);
        checkBox = (TriStateCheckBox) view.findViewById(R.id.junk_check);
        divider = view.findViewById(R.id.junk_divider);
    }
}
