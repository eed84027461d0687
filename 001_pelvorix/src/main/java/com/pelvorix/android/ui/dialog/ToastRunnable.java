/*
 * Each run shows a short toast of the stored message in the task dialog's context, so the toast
 * can be posted as a Runnable.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.ui.view.ToastHelper;

class ToastRunnable implements Runnable {
    final TaskProgressDialog dialog;
    final String message;

    ToastRunnable(TaskProgressDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        ToastHelper.showText(dialog.getContext(), message, 0);
    }
}
