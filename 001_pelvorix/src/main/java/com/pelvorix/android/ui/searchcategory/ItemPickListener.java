/*
 * Handles a tap on an ItemListPopup row: the popup closes first, then the row position indexes the
 * popup's item copy, which was built in row order.
 */
package com.pelvorix.android.ui.searchcategory;

import android.view.View;
import android.widget.AdapterView;

/** Closes the popup and runs the picked item. */
class ItemPickListener implements AdapterView.OnItemClickListener {
    final ItemListPopup popup;

    ItemPickListener(ItemListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.dismiss();
        popup.items.get(position).performClick();
    }
}
