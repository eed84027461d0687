package com.pelvorix.android.ui.addressbar;

import android.view.View;

/**
 * Told of a tap on a segment of the address bar: index counts from the first segment, deep is the
 * number of segments shown, so index deep - 1 is the current folder.
 */
public interface OnPathClickListener {
    void onPathClick(View view, int index, int deep);
}
