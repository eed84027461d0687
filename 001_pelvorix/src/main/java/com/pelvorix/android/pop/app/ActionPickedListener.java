/*
 * Runs when the gesture action dialog closes, however it was closed. If an action was picked, the
 * activity saves it with the drawn gesture; otherwise the gesture is dropped and nothing is
 * stored.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.gesture.Gesture;

import com.pelvorix.android.ui.dialog.GestureActionDialog;

/**
 * The action dialog closed: a picked action is stored with the gesture; none drops it.
 */
class ActionPickedListener implements DialogInterface.OnDismissListener {
    final GestureManageActivity activity;
    final GestureActionDialog dialog;
    final Gesture gesture;

    ActionPickedListener(GestureManageActivity activity, GestureActionDialog dialog, Gesture gesture) {
        this.activity = activity;
        this.dialog = dialog;
        this.gesture = gesture;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        if (dialog.getAction() != null) {
            activity.save(dialog.getAction(), gesture);
        }
    }
}
