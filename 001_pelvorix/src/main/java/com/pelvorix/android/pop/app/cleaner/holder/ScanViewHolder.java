/*
 * Looks up a scanning category row's views once, when the holder is built. The icon, title and
 * size ids are shared with the cleaned-item layout and cast the same way there.
 */
package com.pelvorix.android.pop.app.cleaner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;

/**
 * A category row while scanning (junk_scan_item).
 */
public class ScanViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView sizeText;
    /**
     * progressView and doneView are plain Views with no cast, so the layout may pick any widget
     * for either.
     */
    public final View progressView;
    public final View doneView;

    public ScanViewHolder(View view) {
        super(view);
        iconView = (ImageView) view.findViewById(R.id.junk_icon);
        nameText = (TextView) view.findViewById(R.id.junk_title);
        sizeText = (TextView) view.findViewById(R.id.junk_size);
        progressView = view.findViewById(R.id.junk_progress);
        doneView = view.findViewById(R.id.junk_done);
    }
}
