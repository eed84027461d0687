package com.pelvorix.android.ui.addressbar;

import android.view.View;

/**
 * Told of an action on a segment of the address bar.
 */
public interface OnPathActionListener {
    void onPathAction(View view, int lastClick, int index);
}
