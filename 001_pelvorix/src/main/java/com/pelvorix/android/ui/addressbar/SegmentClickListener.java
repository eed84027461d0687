/*
 * Passes a tap on one address bar segment, with the index fixed at creation, to
 * AdvancedAddressBar.onSegmentClick; the view must be a TextView.
 */
package com.pelvorix.android.ui.addressbar;

import android.view.View;
import android.widget.TextView;

class SegmentClickListener implements View.OnClickListener {
    final AdvancedAddressBar bar;
    final int index;

    SegmentClickListener(AdvancedAddressBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        bar.onSegmentClick((TextView) view, index);
    }
}
