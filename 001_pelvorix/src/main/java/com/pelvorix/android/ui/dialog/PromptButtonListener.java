package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * The prompt's OK button confirms; its Cancel button and a cancel by Back or an outside tap
 * cancel.
 */
class PromptButtonListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    final InputPromptDialog dialog;

    PromptButtonListener(InputPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.answer(which == DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void onCancel(DialogInterface d) {
        dialog.answer(false);
    }
}
