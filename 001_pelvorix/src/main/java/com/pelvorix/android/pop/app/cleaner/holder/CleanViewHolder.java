/*
 * Looks up a junk row's child views once, when the holder is built, so binding reads fields
 * instead of searching the view tree each time. Each lookup is cast to the type binding expects,
 * so a view with a matching id but a different class fails here with ClassCastException.
 */
package com.pelvorix.android.pop.app.cleaner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.TriStateCheckBox;

/**
 * A junk item row (junk_clean_item); all views are null for a view of another layout.
 */
public class CleanViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView sizeText;
    public final View moreView;
    public final TextView tipText;
    public final TextView policyText;
    public final View checkArea;
    public final TriStateCheckBox checkBox;

    public CleanViewHolder(View view) {
        super(view);
        iconImage = (ImageView) view.findViewById(R.id.junk_icon);
        titleText = (TextView) view.findViewById(R.id.junk_title);
        sizeText = (TextView) view.findViewById(R.id.junk_size);
        // moreView and checkArea stay plain Views, so the layout may use any widget for them
        // without breaking a cast.
        moreView = view.findViewById(R.id.junk_more);
        tipText = (TextView) view.findViewById(R.id.junk_tip);
        policyText = (TextView) view.findViewById(R.id.junk_policy);
        checkArea = view.findViewById(R.id.junk_check_area);
        // The box and its check area are separate fields, so the touch target and the box can be
        // handled apart.
        checkBox = (TriStateCheckBox) view.findViewById(R.id.junk_check);
    }
}
