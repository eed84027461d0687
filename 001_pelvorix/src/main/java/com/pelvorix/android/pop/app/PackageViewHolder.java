package com.pelvorix.android.pop.app;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of PackageListAdapter.
 */
class PackageViewHolder {
    ImageView icon;
    TextView label;
    ImageView removeButton;
}
