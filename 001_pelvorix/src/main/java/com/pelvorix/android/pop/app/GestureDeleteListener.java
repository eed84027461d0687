/*
 * Deletes the gesture at the long-pressed row through GestureManageActivity.delete. Returning true
 * marks the long press as consumed.
 */
package com.pelvorix.android.pop.app;

import android.view.View;
import android.widget.AdapterView;

class GestureDeleteListener implements AdapterView.OnItemLongClickListener {
    final GestureManageActivity activity;

    GestureDeleteListener(GestureManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.delete(position);
        return true;
    }
}
