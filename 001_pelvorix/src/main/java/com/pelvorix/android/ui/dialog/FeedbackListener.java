/*
 * Sends feedback using the rating dialog's context, then dismisses the dialog that was clicked.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.util.FeedbackHelper;

class FeedbackListener implements DialogInterface.OnClickListener {
    final RatingDialog dialog;

    FeedbackListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        FeedbackHelper.sendFeedback(this.dialog.context);
        dialogInterface.dismiss();
    }
}
