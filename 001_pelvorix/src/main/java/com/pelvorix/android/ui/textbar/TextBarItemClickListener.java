/*
 * Reports a tap on an item as its index in the bar's added order, looked up per tap; items no
 * longer in the bar are ignored.
 */
package com.pelvorix.android.ui.textbar;

import android.view.View;

class TextBarItemClickListener implements View.OnClickListener {
    final TextBarLocation bar;
    final TextBarItem item;

    TextBarItemClickListener(TextBarLocation bar, TextBarItem item) {
        this.bar = bar;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int index = bar.items.indexOf(item);
        if (index >= 0) {
            bar.onItemSelected(index);
        }
    }
}
