/*
 * Dialog listener that runs the held action only for the positive button and then dismisses the
 * dialog for every button.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.content.DialogInterface;

final class RunOnPositiveClick implements DialogInterface.OnClickListener {
    final Runnable action;

    RunOnPositiveClick(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int state) {
        switch (state) {
            // -1 is DialogInterface.BUTTON_POSITIVE, and a null action just leads to the dismiss.
            case -1:
                if (action != null) {
                    action.run();
                    break;
                }
                break;
        }

        dialog.dismiss();
    }
}
