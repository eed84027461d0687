/*
 * Click handler for the gesture manager's add button: each click starts a new drawing in the
 * activity.
 */
package com.pelvorix.android.pop.app;

import android.view.View;

class AddGestureClickListener implements View.OnClickListener {
    final GestureManageActivity activity;

    AddGestureClickListener(GestureManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDrawing();
    }
}
