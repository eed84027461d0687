package com.pelvorix.android.taskdialog;

import android.content.DialogInterface;

/**
 * A tap on a choice answers with its code; the Cancel button answers 3.
 */
class ConflictAnswerListener implements DialogInterface.OnClickListener {
    final OverwriteDialog dialog;

    ConflictAnswerListener(OverwriteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.answer(which == DialogInterface.BUTTON_NEGATIVE ? 3 : dialog.codes.get(which));
    }
}
