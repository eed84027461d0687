/*
 * Child-click handler for the gesture action list. It looks up the clicked MenuItem2 in the
 * adapter, stores its action as the dialog's selected action and dismisses the dialog.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;
import android.widget.ExpandableListView;

import com.pelvorix.android.ui.a.MenuAdapter;
import com.pelvorix.android.ui.a.MenuItem2;

class GestureActionClickListener implements ExpandableListView.OnChildClickListener {

    final MenuAdapter menuAdapter;
    final GestureActionDialog owner;

    GestureActionClickListener(GestureActionDialog owner, MenuAdapter menuAdapter) {
        this.owner = owner;
        this.menuAdapter = menuAdapter;
    }

    public boolean onChildClick(ExpandableListView expandablelistview, View view, int i,
                                int j, long l) {
        MenuItem2 item = menuAdapter.getChildItem(i, j);
        owner.selectedAction = item.action;
        owner.dismiss();
        // Returning false tells ExpandableListView that the click was not consumed.
        return false;
    }
}
